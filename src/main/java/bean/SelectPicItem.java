package bean;

/** One picture of the picker's grid. */
public class SelectPicItem {
    public String name;
    public String path;
    /**
     * Equality stays by identity, unlike EditRecord, which is equal by path.
     */
    public boolean selected;

    public SelectPicItem(String name, String path, boolean selected) {
        this.name = name;
        this.path = path;
        this.selected = selected;
    }
}
