/*
 * Takes the tapped row's item from the list's adapter, casts it to CategoryAmount and passes it to
 * listViewItemClicked. Items of any other type throw ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.widget.IncomesView_;

public class IncomesItemClickListener implements AdapterView.OnItemClickListener {
    final IncomesView_ incomesView;

    public IncomesItemClickListener(IncomesView_ incomesView) {
        this.incomesView = incomesView;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        CategoryAmount categoryAmount = (CategoryAmount) adapterView.getAdapter().getItem(position);
        incomesView.listViewItemClicked(categoryAmount);
    }
}
