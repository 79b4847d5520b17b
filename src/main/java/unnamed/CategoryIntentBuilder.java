/*
 * Builds an Intent for CategoryActivity_ step by step. The setters add extras and return the
 * builder so they can be chained, and build() returns the same Intent instance, so setters called
 * afterwards still change it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.CategoryActivity_;

public class CategoryIntentBuilder {

    private Context context;
    private final Intent intent;

    public CategoryIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, CategoryActivity_.class);
    }

    public Intent build() {
        return intent;
    }

    public CategoryIntentBuilder setExpense(boolean expense) {
        // Setting the same extra again replaces the earlier value, so the last call wins.
        intent.putExtra("com.ralmetix.budget.android.isExpense", expense);
        return this;
    }

    public CategoryIntentBuilder setCategoryId(long categoryId) {
        intent.putExtra("com.ralmetix.budget.android.categoryId", categoryId);
        return this;
    }

}
