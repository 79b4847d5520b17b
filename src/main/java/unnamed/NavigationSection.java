/*
 * Lists the navigation sections, each paired with a fixed integer index.
 */
package unnamed;

public enum NavigationSection {

    ACCOUNTS(0),
    CATEGORIES(1),
    TRANSACTIONS(2),
    BUDGET(3),
    REPORTS(4),
    SETTINGS(5),
    HOME(6),
    SYNC(7),
    TARGETS(8),
    CALENDAR(9);

    /**
     * Each index here equals the constant's ordinal, but it is stored explicitly, so reordering
     * the constants does not change it.
     */
    private int index;
    private NavigationSection(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
