package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.ui.activity.AddTransferActivity;

/**
 * The delete confirmation's yes button: deletes the operation shown by AddTransferActivity.
 */
public class DeleteClickListener implements DialogInterface.OnClickListener {
    private final AddTransferActivity activity;

    public DeleteClickListener(AddTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteTransfer();
    }
}
