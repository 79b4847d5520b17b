/*
 * Swaps the arrow icon of a TransactionsExpandableAdapter group when the group collapses or
 * expands: ic_navigation_up on collapse, ic_navigation_down on expand.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

class ExpandListener implements ExpandCallbacks {
    final TransactionsExpandableAdapter adapter;

    ExpandListener(TransactionsExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        View groupView = adapter.findGroupView(groupPosition);
        // findGroupView can return null. In that case no icon is changed, and the adapter's
        // getView sets the icon again the next time it binds the group.
        if (groupView != null) {
            ImageView imageView = (ImageView) groupView.findViewById(ViewIds.group_icon);
            imageView.setImageResource(DrawableIds.ic_navigation_up);
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        View groupView = adapter.findGroupView(groupPosition);
        if (groupView != null) {
            ImageView imageView = (ImageView) groupView.findViewById(ViewIds.group_icon);
            imageView.setImageResource(DrawableIds.ic_navigation_down);
        }
    }
}
