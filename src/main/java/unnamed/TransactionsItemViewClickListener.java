/*
 * On any click, calls openPlayStore on the stored TransactionsItemView_. The clicked view argument
 * is ignored.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.widget.TransactionsItemView_;

public class TransactionsItemViewClickListener implements View.OnClickListener {
    final TransactionsItemView_ itemView;

    public TransactionsItemViewClickListener(TransactionsItemView_ itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        itemView.openPlayStore();
    }
}
