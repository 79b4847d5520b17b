package unnamed;

import android.util.Log;

/**
 * Carries title, then message, to the base showError in that order; runtime exceptions are logged,
 * not rethrown.
 */
class PostStringsRunnable implements Runnable {
    final CalendarFragment fragment;
    final String message;
    final String title;

    PostStringsRunnable(CalendarFragment calendarFragment, String str, String str2) {
        fragment = calendarFragment;
        title = str;
        message = str2;
    }

    @Override
    public void run() {
        try {
            fragment.superShowError(title, message);
        } catch (RuntimeException e) {
            Log.e("CalendarFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
