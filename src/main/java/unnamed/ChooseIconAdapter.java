/*
 * Fills a list with IconItem rows, each drawn by a ChooseIconItemView. The adapter starts empty,
 * and getView builds its own rows, so the layout id 0 passed to super is not inflated.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.ChooseIconItemView;

public class ChooseIconAdapter extends ArrayAdapter<IconItem> {

    public ChooseIconAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseIconItemView view;
        if (convertView == null) {
            view = ChooseIconItemView.create(parent.getContext());
        } else {
            // A recycled row is cast without a check, so this list may only hold views made by
            // ChooseIconItemView.create, or the cast throws ClassCastException.
            view = (ChooseIconItemView) convertView;
        }

        IconItem item = getItem(position);
        view.bind(item);

        return view;
    }
}
