/*
 * Runs the base loadData on the background executor so the report queries stay off the handler's
 * thread; runtime exceptions are logged, not rethrown.
 */
package unnamed;

import android.util.Log;

class LoadDataRunnable implements Runnable {
    final CategoryFragment fragment;

    LoadDataRunnable(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.superLoadData();
        } catch (RuntimeException e) {
            Log.e("CategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
