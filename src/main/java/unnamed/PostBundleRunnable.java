/*
 * Posted to the handler by CalendarFragment.showTransactions; runs the base showTransactions for
 * the stored row and logs a RuntimeException under the CalendarFragment_ tag instead of
 * rethrowing.
 */
package unnamed;

import android.util.Log;

class PostBundleRunnable implements Runnable {
    final CalendarFragment fragment;
    final CalendarRow row;

    PostBundleRunnable(CalendarFragment calendarFragment, CalendarRow calendarRow) {
        fragment = calendarFragment;
        row = calendarRow;
    }

    @Override
    public void run() {
        try {
            fragment.superShowTransactions(row);
        } catch (RuntimeException e) {
            Log.e("CalendarFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
