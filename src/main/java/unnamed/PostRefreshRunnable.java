/*
 * Posted by CalendarFragment.refreshIfActive; runs the base refreshIfActive, which reloads unless
 * stopped, and logs a RuntimeException instead of rethrowing.
 */
package unnamed;

import android.util.Log;

class PostRefreshRunnable implements Runnable {
    final CalendarFragment fragment;

    PostRefreshRunnable(CalendarFragment calendarFragment) {
        fragment = calendarFragment;
    }

    @Override
    public void run() {
        try {
            fragment.superRefreshIfActive();
        } catch (RuntimeException e) {
            Log.e("CalendarFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
