package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.ui.activity.AddIncomeActivity;

/**
 * The delete confirmation's yes button: deletes the operation shown by AddIncomeActivity.
 */
public class AddIncomeConfirmListener implements DialogInterface.OnClickListener {
    private final AddIncomeActivity activity;

    public AddIncomeConfirmListener(AddIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteOperation();
    }
}
