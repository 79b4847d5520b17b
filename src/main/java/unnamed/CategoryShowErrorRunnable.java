package unnamed;

import android.util.Log;

/**
 * Runs the base showError on the handler thread; it still skips the dialog once the fragment has
 * stopped.
 */
class CategoryShowErrorRunnable implements Runnable {
    final CategoryFragment fragment;
    final String title;
    final String message;

    CategoryShowErrorRunnable(CategoryFragment fragment, String title, String message) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            fragment.superShowError(title, message);
        } catch (RuntimeException e) {
            Log.e("CategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
