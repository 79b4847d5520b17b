/*
 * Keeps a flat item list plus a set of expanded positions. getView fills each row's two parents
 * from the subclass and wires the title tap to expand or collapse. A toggle updates the visible
 * row directly through findGroupView, with no notifyDataSetChanged, and optional ExpandCallbacks
 * hear of each change. Direct updates need attachTo to have been called with the list; without it
 * only the state set changes until the row is next bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List adapter whose rows each hold a title and a content part. The row layout has two parents:
 * the title parent gets getGroupView, the content parent gets getChildView and shows only while
 * the row is expanded. A tap on the title toggles the row.
 */
public abstract class ExpandableAdapterBase extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final int titleParentId;
    private final int contentParentId;
    private final List<Object> items = new ArrayList<>();
    /**
     * Positions whose content is shown. add appends, so existing positions keep their state; only
     * clear empties the set.
     */
    private final Set<Integer> expanded = new HashSet<>();
    private ExpandCallbacks expandCallbacks;
    private AbsListView listView;

    public ExpandableAdapterBase(Context context, int layoutId, int titleParentId, int contentParentId) {
        this.context = context;
        this.layoutId = layoutId;
        this.titleParentId = titleParentId;
        this.contentParentId = contentParentId;
    }

    public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

    public abstract View getChildView(int childPosition, View convertView, ViewGroup parent);

    public void setExpandCallbacks(ExpandCallbacks expandCallbacks) {
        this.expandCallbacks = expandCallbacks;
    }

    public void attachTo(AbsListView listView) {
        this.listView = listView;
    }

    public void add(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        // Cleared with the items so that a later item at a reused position starts collapsed.
        expanded.clear();
        notifyDataSetChanged();
    }

    public Object get(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    public boolean isExpanded(int position) {
        return expanded.contains(position);
    }

    public void expand(int position) {
        expanded.add(position);
        showContent(position, true);
        onGroupExpanded(position);
    }

    public void collapse(int position) {
        expanded.remove(position);
        showContent(position, false);
        onGroupCollapsed(position);
    }

    public void onGroupExpanded(int groupPosition) {
        if (expandCallbacks != null) {
            expandCallbacks.onGroupExpanded(groupPosition);
        }
    }

    public void onGroupCollapsed(int groupPosition) {
        if (expandCallbacks != null) {
            expandCallbacks.onGroupCollapsed(groupPosition);
        }
    }

    /** The row view shown for the position, or null when the list shows none for it. */
    public View findGroupView(int position) {
        if (listView == null) {
            return null;
        }
        // getChildAt takes an index among visible children; with first visible position 5,
        // position 7 is child 2. Positions off screen give null.
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        // The tag set in getView must match, since a recycled row at that index may now show
        // another position.
        return row != null && row.getTag() != null && (Integer) row.getTag() == position ? row : null;
    }

    private void showContent(int position, boolean show) {
        View row = findGroupView(position);
        if (row != null) {
            row.findViewById(contentParentId).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated with no parent; the list adds the returned view itself.
        View row = convertView != null ? convertView : View.inflate(context, layoutId, null);
        // Records the position this row now shows, which findGroupView checks before touching the
        // row.
        row.setTag(position);
        ViewGroup titleParent = (ViewGroup) row.findViewById(titleParentId);
        ViewGroup contentParent = (ViewGroup) row.findViewById(contentParentId);
        // The subclass gets the current title child as its convertView; only a different returned
        // view replaces it, so reused children stay in place.
        View title = getGroupView(position, titleParent.getChildAt(0), parent);
        if (titleParent.getChildAt(0) != title) {
            titleParent.removeAllViews();
            titleParent.addView(title);
        }
        View content = getChildView(position, contentParent.getChildAt(0), parent);
        if (contentParent.getChildAt(0) != content) {
            contentParent.removeAllViews();
            contentParent.addView(content);
        }
        // Visibility is reset on every bind, because a recycled row may come from a position with
        // another state.
        contentParent.setVisibility(isExpanded(position) ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on each bind, so a recycled row toggles the position
        // it shows now.
        titleParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded(position)) {
                    collapse(position);
                } else {
                    expand(position);
                }
            }
        });
        return row;
    }
}
