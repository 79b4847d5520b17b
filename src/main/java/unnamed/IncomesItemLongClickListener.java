/*
 * Passes the long-pressed row's CategoryAmount, read from the list's adapter, to showItemActions.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.widget.IncomesView_;

public class IncomesItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final IncomesView_ incomesView;

    public IncomesItemLongClickListener(IncomesView_ incomesView) {
        this.incomesView = incomesView;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        CategoryAmount item = (CategoryAmount) adapterView.getAdapter().getItem(position);
        incomesView.showItemActions(item);
        // Returning true consumes the long click, so Android does not also deliver a normal click
        // for it.
        return true;
    }
}
