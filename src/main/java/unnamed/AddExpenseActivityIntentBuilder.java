package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity_;

/**
 * Builds the intent that starts AddExpenseActivity_ with the operation to edit, as text, under operationText.
 */
public class AddExpenseActivityIntentBuilder {
    private final Intent intent;

    public AddExpenseActivityIntentBuilder(Context context) {
        intent = new Intent(context, AddExpenseActivity_.class);
    }

    public AddExpenseActivityIntentBuilder operationText(String operationText) {
        intent.putExtra("com.ralmetix.budget.android.operationText", operationText);
        return this;
    }

    public Intent get() {
        return intent;
    }
}
