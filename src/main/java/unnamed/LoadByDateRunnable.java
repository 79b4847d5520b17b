package unnamed;

import android.util.Log;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Date;

/**
 * Handed to BackgroundExecutor.execute by loadByDate; runs the base load and logs runtime exceptions instead of
 * rethrowing.
 */
class LoadByDateRunnable implements Runnable {
    final CalendarFragment fragment;
    final Date date;

    LoadByDateRunnable(CalendarFragment calendarFragment, Date date) {
        fragment = calendarFragment;
        this.date = date;
    }

    @Override
    public void run() {
        try {
            fragment.superLoadByDate(date);
        } catch (RuntimeException e) {
            Log.e("CalendarFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
