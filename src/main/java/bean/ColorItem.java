/*
 * Pairs a colour string with a selected flag; both fields are public and mutable.
 */
package bean;

/** One brush colour, "#RRGGBB". */
public class ColorItem {
    public String color;
    public boolean selected;

    public ColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
