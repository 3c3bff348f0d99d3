package bean;

/** One filter of the filter list: its name, picture and filter number. */
public class FilterItem {
    public String name;
    public int fltResId;
    /**
     * filter is a plain number, apart from fltResId, the picture's resource.
     */
    public int filter;

    public FilterItem(String name, int fltResId, int filter) {
        this.name = name;
        this.fltResId = fltResId;
        this.filter = filter;
    }
}
