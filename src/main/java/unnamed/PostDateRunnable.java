/*
 * Posted to the handler by CalendarFragment.showDateRange; passes the stored date to the base
 * showDateRange and logs a RuntimeException under the CalendarFragment_ tag instead of rethrowing.
 */
package unnamed;

import android.util.Log;

import java.util.Date;

class PostDateRunnable implements Runnable {
    final CalendarFragment fragment;
    final Date date;

    PostDateRunnable(CalendarFragment calendarFragment, Date date) {
        fragment = calendarFragment;
        this.date = date;
    }

    @Override
    public void run() {
        try {
            fragment.superShowDateRange(date);
        } catch (RuntimeException e) {
            Log.e("CalendarFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
