/*
 * Defers IncomesView_.callSuperShowError for a stored view and two strings until run().
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.IncomesView_;

/**
 * Passes first and second to callSuperShowError in constructor order.
 */
public class IncomesStringRunnable implements Runnable {
    final IncomesView_ incomesView;
    final String first;
    final String second;

    public IncomesStringRunnable(IncomesView_ incomesView, String first, String second) {
        this.incomesView = incomesView;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            // A RuntimeException thrown here is logged under "IncomesView_" and swallowed, so it
            // never leaves run() and never reaches whatever thread or handler executes this
            // runnable.
            IncomesView_.callSuperShowError(incomesView, first, second);
        } catch (RuntimeException e) {
            Log.e("IncomesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
