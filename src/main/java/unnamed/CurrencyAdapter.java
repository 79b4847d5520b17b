/*
 * Renders CurrencyItem entries as CurrencyItemView rows in an adapter that starts empty. Because
 * getView makes every row itself, the layout id 0 passed to super is never inflated.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.CurrencyItemView;

public class CurrencyAdapter extends ArrayAdapter<CurrencyItem> {

    public CurrencyAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CurrencyItemView view;
        if (convertView != null) {
            // The cast assumes every recycled row was built by CurrencyItemView.create, otherwise
            // it throws ClassCastException.
            view = (CurrencyItemView) convertView;
        } else {
            view = CurrencyItemView.create(parent.getContext());
        }

        CurrencyItem item = getItem(position);
        view.bind(item);

        return view;
    }
}
