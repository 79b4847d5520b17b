/*
 * Wraps ChooseRatesActivity_.callSuperRefreshList for one activity as a Runnable. A
 * RuntimeException raised during the refresh is logged and kept from reaching the runner.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity_;

public class ChooseRatesTask implements Runnable {
    final ChooseRatesActivity_ activity;

    public ChooseRatesTask(ChooseRatesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ChooseRatesActivity_.callSuperRefreshList(this.activity);
        } catch (RuntimeException e) {
            Log.e("ChooseRatesActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
