/*
 * Holds one icon table position and its drawable resource, plus a selection flag that starts
 * false.
 */
package unnamed;

public class IconItem {

    public boolean selected;
    public int index;
    public int iconResId;

    public IconItem(int index, int iconResId) {
        this.index = index;
        this.iconResId = iconResId;
    }

}
