/*
 * Wraps CategoryActivity_.callSuperLoadCategories for one activity as a Runnable. Any
 * RuntimeException from loading is logged under the activity's tag instead of propagating.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CategoryActivity_;

public class CategoryTask implements Runnable {
    final CategoryActivity_ activity;

    public CategoryTask(CategoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            CategoryActivity_.callSuperLoadCategories(this.activity);
        } catch (RuntimeException e) {
            Log.e("CategoryActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
