/*
 * Shows ExchangeRate entries as ChooseRatesItemView rows in an adapter that starts empty. getView
 * creates its own rows, so the layout id 0 given to super is never inflated.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.ChooseRatesItemView;

public class ChooseRatesAdapter extends ArrayAdapter<ExchangeRate> {

    public ChooseRatesAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseRatesItemView view;
        if (convertView != null) {
            // Recycled rows are cast directly and must come from ChooseRatesItemView.create, or
            // the cast throws ClassCastException.
            view = (ChooseRatesItemView) convertView;
        } else {
            view = ChooseRatesItemView.create(parent.getContext());
        }

        ExchangeRate rate = getItem(position);
        view.bind(rate);

        return view;
    }
}
