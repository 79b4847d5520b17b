package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CategoryActivity_;

import java.util.List;

public class CategoryListTask implements Runnable {
    final CategoryActivity_ activity;
    final List items;

    /**
     * The list is held by reference, so changes the caller makes before run() reach
     * callSuperShowCategories.
     */
    public CategoryListTask(CategoryActivity_ activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        try {
            CategoryActivity_.callSuperShowCategories(this.activity, this.items);
        } catch (RuntimeException e) {
            Log.e("CategoryActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
