/*
 * Runnable that hands a list of balances to BalanceReportActivity_ through callShowReport, logging
 * instead of rethrowing any RuntimeException.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.BalanceReportActivity_;

import java.util.List;

public class BalanceReportShowTask implements Runnable {
    final BalanceReportActivity_ activity;
    /**
     * The reference given to the constructor is stored and passed on unchanged; the list is not
     * copied here.
     */
    final List balances;

    public BalanceReportShowTask(BalanceReportActivity_ activity, List balances) {
        this.activity = activity;
        this.balances = balances;
    }

    @Override
    public void run() {
        try {
            BalanceReportActivity_.callShowReport(this.activity, this.balances);
        } catch (RuntimeException e) {
            Log.e("BalanceReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
