package unnamed;

/**
 * Told by ExpandableAdapterBase when a row's content is opened or closed.
 */
public interface ExpandCallbacks {
    void onGroupExpanded(int groupPosition);

    void onGroupCollapsed(int groupPosition);
}
