/*
 * Looks up the tapped row's item from the list's own adapter, casts it to CategoryAmount and
 * passes it to onItemClick. Any other item type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.widget.ExpensesView_;

public class ExpensesItemClickListener implements AdapterView.OnItemClickListener {
    final ExpensesView_ expensesView;

    public ExpensesItemClickListener(ExpensesView_ expensesView) {
        this.expensesView = expensesView;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        CategoryAmount categoryAmount = (CategoryAmount) adapterView.getAdapter().getItem(position);
        expensesView.onItemClick(categoryAmount);
    }
}
