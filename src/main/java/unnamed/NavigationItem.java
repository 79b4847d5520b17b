/*
 * Contract for a navigation entry: selection flag, icon resource, title and section.
 */
package unnamed;

public interface NavigationItem {
    void setSelected(boolean selected);

    boolean getSelected();

    int getIconResId();

    String getTitle();

    NavigationSection getSection();
}
