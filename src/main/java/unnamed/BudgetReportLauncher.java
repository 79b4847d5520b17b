/*
 * Builds an explicit Intent for BudgetReportActivity_ once, when constructed, and starts that
 * activity from the stored context on every launch() call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.BudgetReportActivity_;

public class BudgetReportLauncher {

    private Context context;
    private final Intent intent;

    public BudgetReportLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, BudgetReportActivity_.class);
    }

    public void launch() {
        context.startActivity(intent);
    }
}
