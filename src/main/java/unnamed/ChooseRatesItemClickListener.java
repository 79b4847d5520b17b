/*
 * On a list click, fetches the item at the clicked position from the view's adapter, casts it to
 * ExchangeRate and opens the activity's edit dialog for it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity_;

public class ChooseRatesItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseRatesActivity_ activity;

    public ChooseRatesItemClickListener(ChooseRatesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // The adapter must hold ExchangeRate items; any other item type makes this cast throw.
        ExchangeRate rate = (ExchangeRate) adapterView.getAdapter().getItem(index);
        this.activity.showEditDialog(rate);
    }
}
