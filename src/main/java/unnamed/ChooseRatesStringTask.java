/*
 * Captures an activity and one string, then on run() passes the string unchanged to
 * ChooseRatesActivity_.callSuperShowError. A RuntimeException thrown there is logged under the
 * activity's tag.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity_;

public class ChooseRatesStringTask implements Runnable {
    final ChooseRatesActivity_ activity;
    final String name;

    public ChooseRatesStringTask(ChooseRatesActivity_ activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        try {
            ChooseRatesActivity_.callSuperShowError(this.activity, this.name);
        } catch (RuntimeException e) {
            Log.e("ChooseRatesActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
