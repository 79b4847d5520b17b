/*
 * Defers IncomesView_.callSuperReload for a stored view until run(). A RuntimeException is logged
 * under the tag "IncomesView_" and swallowed instead of reaching the running thread.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.IncomesView_;

public class IncomesRefreshRunnable implements Runnable {
    final IncomesView_ incomesView;

    public IncomesRefreshRunnable(IncomesView_ incomesView) {
        this.incomesView = incomesView;
    }

    @Override
    public void run() {
        try {
            IncomesView_.callSuperReload(incomesView);
        } catch (RuntimeException e) {
            Log.e("IncomesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
