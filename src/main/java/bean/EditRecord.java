package bean;

/** One saved work; equal by path, so a record read back from storage matches the one shown. */
public class EditRecord {
    public String name;
    public String path;
    public String datetime;
    public boolean selected;

    public EditRecord(String name, String path, String datetime, boolean selected) {
        this.name = name;
        this.path = path;
        this.datetime = datetime;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // path must not be null, since equals and hashCode both dereference it. Name, datetime and
        // selected play no part in equality.
        return o instanceof EditRecord && path.equals(((EditRecord) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
