/*
 * Starts AnnualBudgetReportActivity_ from the context given at construction, using an intent that
 * carries no extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity_;

public class AnnualBudgetReportActivityBuilder {

    private final Context context;
    private final Intent intent;

    public AnnualBudgetReportActivityBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, AnnualBudgetReportActivity_.class);
    }

    public void show() {
        // Each call starts the activity again with the same intent.
        context.startActivity(intent);
    }
}
