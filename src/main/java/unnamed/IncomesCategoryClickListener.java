/*
 * Calls IncomesView.deleteCategory on one fixed category for any dialog button press. The which
 * argument is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.IncomesView;

public class IncomesCategoryClickListener implements DialogInterface.OnClickListener {
    final IncomesView incomesView;
    final DbCategory category;

    public IncomesCategoryClickListener(IncomesView incomesView, DbCategory category) {
        this.incomesView = incomesView;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        incomesView.deleteCategory(category);
    }
}
