package unnamed;

import android.util.Log;

/**
 * Carries subtitle, then title, to the base showError in that order; runtime exceptions are logged,
 * not rethrown.
 */
class PostStringsRunnable implements Runnable {
    final CalendarFragment fragment;
    final String title;
    final String subtitle;

    PostStringsRunnable(CalendarFragment calendarFragment, String subtitle, String title) {
        fragment = calendarFragment;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            fragment.superShowError(subtitle, title);
        } catch (RuntimeException e) {
            Log.e("CalendarFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
