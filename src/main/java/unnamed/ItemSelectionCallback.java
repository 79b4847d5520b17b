/*
 * Two-call contract: refresh, and select an item by long position.
 */
package unnamed;

public interface ItemSelectionCallback {

    void refresh();

    void select(long position);
}
