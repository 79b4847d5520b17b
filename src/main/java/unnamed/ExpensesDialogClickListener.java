/*
 * Handles a choice in an item-actions dialog for one CategoryAmount, acting on that entry's
 * category.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.ui.widget.ExpensesView;

public class ExpensesDialogClickListener implements DialogInterface.OnClickListener {
    final ExpensesView expensesView;
    final CategoryAmount entry;

    public ExpensesDialogClickListener(ExpensesView expensesView, CategoryAmount entry) {
        this.expensesView = expensesView;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the picked item. Position 0 edits through the static
        // ExpensesView.editCategory, position 1 calls requestDelete, and any other value does
        // nothing.
        switch (which) {
            case 0: ExpensesView.editCategory(expensesView, entry.category); break;
            case 1: expensesView.requestDelete(entry.category); break;
        }
    }
}
