package bean;

/** A target format of the Conversion page, e.g. "png", with its button's picture. */
public class ConvType {
    /**
     * Stored as given, with no case change or check.
     */
    public String format;
    public int convResId;

    public ConvType(String format, int convResId) {
        this.format = format;
        this.convResId = convResId;
    }
}
