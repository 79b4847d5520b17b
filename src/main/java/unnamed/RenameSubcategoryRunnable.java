/*
 * Carries a subcategory id and its new name to the background executor; run calls the base rename,
 * which reloads on success or shows the error, and logs any runtime exception instead of letting
 * it escape.
 */
package unnamed;

import android.util.Log;

class RenameSubcategoryRunnable implements Runnable {
    final CategoryFragment fragment;
    final long subcategoryId;
    final String name;

    RenameSubcategoryRunnable(CategoryFragment fragment, long id, String newName) {
        this.fragment = fragment;
        this.subcategoryId = id;
        this.name = newName;
    }

    @Override
    public void run() {
        try {
            fragment.superRenameSubcategory(subcategoryId, name);
        } catch (RuntimeException e) {
            Log.e("CategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
