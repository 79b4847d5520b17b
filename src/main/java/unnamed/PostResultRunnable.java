package unnamed;

import android.util.Log;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Handed to BackgroundExecutor.execute by handleResult; runs the base update and logs runtime exceptions instead of
 * rethrowing.
 */
class PostResultRunnable implements Runnable {
    final CalendarFragment fragment;
    final CalendarRow calendarRow;

    PostResultRunnable(CalendarFragment calendarFragment, CalendarRow calendarRow) {
        fragment = calendarFragment;
        this.calendarRow = calendarRow;
    }

    @Override
    public void run() {
        try {
            fragment.superHandleResult(calendarRow);
        } catch (RuntimeException e) {
            Log.e("CalendarFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
