package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.AddTransferActivity_;

/**
 * Builds the intent that starts AddTransferActivity_ with the operation to edit, as text, under operationText.
 */
public class AddTransferActivityBuilder {
    private final Intent intent;

    public AddTransferActivityBuilder(Context context) {
        intent = new Intent(context, AddTransferActivity_.class);
    }

    public AddTransferActivityBuilder operationText(String operationText) {
        intent.putExtra("com.ralmetix.budget.android.operationText", operationText);
        return this;
    }

    public Intent intent() {
        return intent;
    }
}
