/*
 * Fills the navigation menu with NavigationItem rows drawn by MainMenuItemView, starting empty.
 * Row ids come from each item's section index, and selectItem marks exactly the items whose
 * section matches.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.MainMenuItemView;

public class MainMenuAdapter extends ArrayAdapter<NavigationItem> {
    public MainMenuAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainMenuItemView view;
        if (convertView != null) {
            view = (MainMenuItemView) convertView;
        } else {
            view = MainMenuItemView.create(parent.getContext());
        }

        NavigationItem item = getItem(position);
        view.bind(item);

        return view;
    }

    @Override
    public long getItemId(int position) {
        NavigationItem item = getItem(position);
        // hasStableIds returns true, which relies on each section's getIndex() being distinct and
        // unchanging across data updates.
        return item.getSection().getIndex();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void selectItem(NavigationSection item) {
        for (int i = 0; i < getCount(); i++) {
            NavigationItem navItem = getItem(i);
            // Compares sections with ==, by identity. Every non-matching item is deselected, so
            // passing null clears the selection of all items.
            navItem.setSelected(navItem.getSection() == item);
        }

        // Asks the attached list to rebind its rows so the new selection flags are drawn.
        notifyDataSetChanged();
    }
}
