/*
 * Adapts OperationItem entries to list rows, drawing each one with a TransactionsItemView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.TransactionsItemView;

public class OperationItemAdapter extends ArrayAdapter<OperationItem> {

    public OperationItemAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row when one is given; the cast below assumes recycled rows were
        // created here as TransactionsItemView.
        if (view == null) {
            view = TransactionsItemView.create(parent.getContext());
        }

        ((TransactionsItemView) view).bind(getItem(position));

        return view;
    }
}
