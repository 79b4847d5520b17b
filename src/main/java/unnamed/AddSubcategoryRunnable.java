/*
 * Holds a new subcategory name for the background executor; run calls the base addSubcategory,
 * which does the database work there, and logs any runtime exception rather than letting it
 * escape.
 */
package unnamed;

import android.util.Log;

class AddSubcategoryRunnable implements Runnable {
    final CategoryFragment fragment;
    final String subcategoryName;

    AddSubcategoryRunnable(CategoryFragment fragment, String name) {
        this.fragment = fragment;
        this.subcategoryName = name;
    }

    @Override
    public void run() {
        try {
            fragment.superAddSubcategory(subcategoryName);
        } catch (RuntimeException e) {
            Log.e("CategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
        }

    }
}
