/*
 * Carries a subcategory id to the background executor; run calls the base delete, which removes
 * the subcategory and reloads, and logs any runtime exception instead of letting it escape.
 */
package unnamed;

import android.util.Log;

class DeleteSubcategoryRunnable implements Runnable {
    final CategoryFragment fragment;
    final long subcategoryId;

    DeleteSubcategoryRunnable(CategoryFragment fragment, long id) {
        this.fragment = fragment;
        this.subcategoryId = id;
    }

    @Override
    public void run() {
        try {
            fragment.superDeleteSubcategory(subcategoryId);
        } catch (RuntimeException e) {
            Log.e("CategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
