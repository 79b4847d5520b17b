/*
 * Captures an activity and two strings, then on run() passes both unchanged and in constructor
 * order to EditAccountActivity_.callSuperShowError. A RuntimeException from it is logged and
 * swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountPairTask implements Runnable {
    final EditAccountActivity_ activity;
    final String first;
    final String second;

    public EditAccountPairTask(EditAccountActivity_ activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            EditAccountActivity_.callSuperShowError(this.activity, this.first, this.second);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
