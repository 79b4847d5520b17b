/*
 * Keeps items in an ArrayList in insertion order, and getCount and getItem read that list. addItem
 * and clearItems do not call notifyDataSetChanged, so the caller has to notify after changing the
 * list.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a plain list of items; subclasses build the row views.
 */
public abstract class BaseItemAdapter extends BaseAdapter {

    private final List<Object> items = new ArrayList<Object>();

    public void addItem(Object item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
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
        // The id is the row position, so an item's id changes whenever its position does, for
        // example after clearItems and a refill.
        return position;
    }
}
