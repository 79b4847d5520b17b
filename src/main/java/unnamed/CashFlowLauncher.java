/*
 * Builds an explicit Intent for CashFlowReportActivity_ when constructed and starts that activity
 * from the stored context whenever launch() is called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;

public class CashFlowLauncher {

    private Context context;
    private final Intent intent;

    public CashFlowLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, CashFlowReportActivity_.class);
    }

    public void launch() {
        context.startActivity(intent);
    }

}
