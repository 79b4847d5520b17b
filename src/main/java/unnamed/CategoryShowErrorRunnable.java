/*
 * Carries an error's subtitle and title to the fragment's handler thread, where run shows it
 * through the base showError, which drops it while stopped; runtime exceptions are logged, not
 * rethrown.
 */
package unnamed;

import android.util.Log;

class CategoryShowErrorRunnable implements Runnable {
    final CategoryFragment fragment;
    final String subtitle;
    final String title;

    CategoryShowErrorRunnable(CategoryFragment fragment, String subtitle, String title) {
        this.fragment = fragment;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            fragment.superShowError(subtitle, title);
        } catch (RuntimeException e) {
            Log.e("CategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
