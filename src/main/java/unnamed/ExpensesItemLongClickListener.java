/*
 * Fetches the long-pressed row's item from the list's adapter as a CategoryAmount and hands it to
 * onItemLongClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.widget.ExpensesView_;

public class ExpensesItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ExpensesView_ expensesView;

    public ExpensesItemLongClickListener(ExpensesView_ expensesView) {
        this.expensesView = expensesView;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        CategoryAmount item = (CategoryAmount) adapterView.getAdapter().getItem(position);
        expensesView.onItemLongClick(item);
        // Returning true marks the long click as consumed, so Android does not also deliver a
        // normal click for it.
        return true;
    }
}
