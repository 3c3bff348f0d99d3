package bean;

/** One sticker of the sticker list: its drawable. */
public class StickerItem {
    /**
     * Nothing here keeps just one sticker selected.
     */
    public int icon;
    public boolean selected;

    public StickerItem(int icon, boolean selected) {
        this.icon = icon;
        this.selected = selected;
    }
}
