/*
 * Holds the selection flag shared by navigation items; subclasses supply the icon, title and
 * section.
 */
package unnamed;

public abstract class AbstractNavigationItem implements NavigationItem {
    private boolean selected;

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
