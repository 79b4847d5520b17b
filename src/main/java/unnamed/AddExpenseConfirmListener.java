package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity;

/**
 * The delete confirmation's yes button: deletes the operation shown by AddExpenseActivity.
 */
public class AddExpenseConfirmListener implements DialogInterface.OnClickListener {
    private final AddExpenseActivity activity;

    public AddExpenseConfirmListener(AddExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteOperation();
    }
}
