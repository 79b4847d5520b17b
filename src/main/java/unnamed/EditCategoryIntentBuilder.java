/*
 * Fluent builder for an Intent that opens EditCategoryActivity_; isExpense, categoryId and title
 * each put one extra on the same Intent and return this, and build returns it. Calling a setter
 * twice replaces the earlier value for that key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;

public class EditCategoryIntentBuilder
{

    public EditCategoryIntentBuilder(Context context)
    {
        this.context = context;
        intent = new Intent(context, EditCategoryActivity_.class);
    }

    /**
     * build hands back the shared Intent itself, so setters called afterwards still change it.
     */
    public Intent build()
    {
        return intent;
    }

    public EditCategoryIntentBuilder isExpense(boolean isExpense)
    {
        intent.putExtra("com.ralmetix.budget.android.isExpense", isExpense);
        return this;
    }

    public EditCategoryIntentBuilder categoryId(long id)
    {
        intent.putExtra("com.ralmetix.budget.android.categoryId", id);
        return this;
    }

    public EditCategoryIntentBuilder title(String title)
    {
        intent.putExtra("com.ralmetix.budget.android.title", title);
        return this;
    }

    private Context context;
    private final Intent intent;
}
