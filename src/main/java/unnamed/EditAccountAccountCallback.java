/*
 * Acts as a ResultCallback: it casts the result to CurrencyEntry and hands it, together with the
 * activity, to the static EditAccountActivity.applyAccount. A non-CurrencyEntry result fails at
 * the cast.
 */
package unnamed;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity;

public class EditAccountAccountCallback implements ResultCallback {
    final EditAccountActivity activity;

    public EditAccountAccountCallback(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        this.onAccountLoaded((CurrencyEntry) result);
    }

    public void onAccountLoaded(CurrencyEntry entry) {
        EditAccountActivity.applyAccount(this.activity, entry);
    }
}
