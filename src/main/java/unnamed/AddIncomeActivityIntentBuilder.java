package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.AddIncomeActivity_;

/**
 * Builds the intent that starts AddIncomeActivity_ with the operation to edit, as text, under operationText.
 */
public class AddIncomeActivityIntentBuilder {
    private final Intent intent;

    public AddIncomeActivityIntentBuilder(Context context) {
        intent = new Intent(context, AddIncomeActivity_.class);
    }

    public AddIncomeActivityIntentBuilder operationText(String operationText) {
        intent.putExtra("com.ralmetix.budget.android.operationText", operationText);
        return this;
    }

    public Intent get() {
        return intent;
    }
}
