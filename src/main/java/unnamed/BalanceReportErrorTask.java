/*
 * Runnable that carries a load failure to BalanceReportActivity_: run passes the stored subtitle
 * and title to callOnLoadFailed. A RuntimeException thrown there is logged and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.BalanceReportActivity_;

public class BalanceReportErrorTask implements Runnable {
    final BalanceReportActivity_ activity;
    final String subtitle;
    final String title;

    public BalanceReportErrorTask(BalanceReportActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            // The arguments go subtitle first, then title, the same order as in the constructor.
            BalanceReportActivity_.callOnLoadFailed(this.activity, this.subtitle, this.title);
        } catch (RuntimeException e) {
            Log.e("BalanceReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
