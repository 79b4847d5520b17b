/*
 * Carries the duplicate flag from a subcategory add onto the fragment's handler thread, where run
 * passes it to the base onAddResult; any runtime exception is logged instead of propagating.
 */
package unnamed;

import android.util.Log;

class AddResultRunnable implements Runnable {
    final CategoryFragment fragment;
    final boolean alreadyExists;

    AddResultRunnable(CategoryFragment fragment, boolean alreadyExists) {
        this.fragment = fragment;
        this.alreadyExists = alreadyExists;
    }

    @Override
    public void run() {
        try {
            fragment.superOnAddResult(alreadyExists);
        } catch (RuntimeException e) {
            Log.e("CategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
