package bean;

/** One conversion of the history: the file's name without extension, path, size and format. */
public class ConvRecord {
    /**
     * Two records of one file are distinct objects, since equality stays by identity.
     */
    public String name;
    public String path;
    public long size;
    public String format;

    public ConvRecord(String name, String path, long size, String format) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.format = format;
    }
}
