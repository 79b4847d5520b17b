/*
 * Fluent builder for an Intent targeting NewBudgetItemActivity_, adding an expense flag and a
 * budget item id as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

public class NewBudgetItemIntentBuilder {
    private final Intent intent;
    private Context context;

    public NewBudgetItemIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, NewBudgetItemActivity_.class);
    }

    public Intent build() {
        // Returns the same Intent on each call, so setters called afterwards still change an
        // Intent already handed out; repeating a setter replaces that extra.
        return intent;
    }

    public NewBudgetItemIntentBuilder setExpense(boolean isExpense) {
        intent.putExtra("com.ralmetix.budget.android.isExpense", isExpense);

        return this;
    }

    public NewBudgetItemIntentBuilder setBudgetItemId(long id) {
        intent.putExtra("com.ralmetix.budget.android.budgetItemId", id);

        return this;
    }
}
