/*
 * Captures one string and, on run(), passes it unchanged to
 * EditAccountActivity_.callSuperShowDuplicateError. Any RuntimeException from that call is caught
 * and logged under the activity's tag.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountStringTask implements Runnable {
    final EditAccountActivity_ activity;
    final String name;

    public EditAccountStringTask(EditAccountActivity_ activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        try {
            EditAccountActivity_.callSuperShowDuplicateError(this.activity, this.name);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
