/*
 * Defers ChooseRatesActivity_.callSuperSaveRate with the ExchangeRate captured when the task was
 * built. Each run() saves that same object, and a RuntimeException is logged under the activity's
 * tag.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity_;

public class ChooseRatesRateTask implements Runnable {
    final ChooseRatesActivity_ activity;
    final ExchangeRate rate;

    public ChooseRatesRateTask(ChooseRatesActivity_ activity, ExchangeRate rate) {
        this.activity = activity;
        this.rate = rate;
    }

    @Override
    public void run() {
        try {
            ChooseRatesActivity_.callSuperSaveRate(this.activity, this.rate);
        } catch (RuntimeException e) {
            Log.e("ChooseRatesActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
