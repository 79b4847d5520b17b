/*
 * Holds one activity and one string so that EditAccountActivity_.callSuperShowLastAccountError can
 * be run later by whatever executes this Runnable.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountNameTask implements Runnable {
    final EditAccountActivity_ activity;
    /**
     * Final and set once, so repeated run() calls all pass the same string.
     */
    final String name;

    public EditAccountNameTask(EditAccountActivity_ activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        // The name is passed on unchanged. A RuntimeException from callSuperShowLastAccountError
        // is logged, not rethrown.
        try {
            EditAccountActivity_.callSuperShowLastAccountError(this.activity, this.name);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
