/*
 * Backs a list of ConfigItem entries with HomeUnitItemView rows, reusing recycled views where the
 * list offers them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.home.HomeUnitItemView;

public class HomeUnitAdapter extends ArrayAdapter<ConfigItem> {

    public HomeUnitAdapter(Context context) {
        // Resource id 0 because getView builds its own rows instead of inflating a layout.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HomeUnitItemView view;
        if (convertView != null) {
            // A recycled view is assumed to be a HomeUnitItemView; any other type throws here.
            view = (HomeUnitItemView) convertView;
        } else {
            view = HomeUnitItemView.create(parent.getContext(), this);
        }

        view.setItem(getItem(position), position);
        return view;
    }
}
