/*
 * Captures an activity and two strings so that CategoryActivity_.callSuperOnLoadFailed can be
 * invoked later by whatever executes this Runnable.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CategoryActivity_;

public class CategoryStringsTask implements Runnable {
    final CategoryActivity_ activity;
    /**
     * Both strings are stored as given, with no null or empty check, and each run() reuses them.
     */
    final String first;
    final String second;

    public CategoryStringsTask(CategoryActivity_ activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            // Both strings reach callSuperOnLoadFailed in constructor order. A RuntimeException
            // there is logged and swallowed.
            CategoryActivity_.callSuperOnLoadFailed(this.activity, this.first, this.second);
        } catch (RuntimeException e) {
            Log.e("CategoryActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
