/*
 * Defers ChooseRatesActivity_.callSuperShowRates with a collection of rates captured at
 * construction. The collection is held by reference, and a RuntimeException from showing it is
 * logged rather than rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity_;

import java.util.Collection;

public class ChooseRatesCollectionTask implements Runnable {
    final ChooseRatesActivity_ activity;
    final Collection rates;

    public ChooseRatesCollectionTask(ChooseRatesActivity_ activity, Collection rates) {
        this.activity = activity;
        this.rates = rates;
    }

    @Override
    public void run() {
        try {
            ChooseRatesActivity_.callSuperShowRates(this.activity, this.rates);
        } catch (RuntimeException e) {
            Log.e("ChooseRatesActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
