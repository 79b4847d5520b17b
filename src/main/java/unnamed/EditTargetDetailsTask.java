/*
 * Runnable that captures a name, notes, a currency code and a double amount, then on run passes
 * them with the activity to EditTargetActivity_.callCreateTarget in that order.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetDetailsTask
    implements Runnable
{

    public EditTargetDetailsTask(EditTargetActivity_ editTargetActivity, String nameText, String notesText, String currencyCode, double value)
    {
        activity = editTargetActivity;
        name = nameText;
        notes = notesText;
        code = currencyCode;
        amount = value;
    }

    @Override
    public void run()
    {
        try
        {
            EditTargetActivity_.callCreateTarget(activity, name, notes, code, amount);
        }
        catch(RuntimeException e)
        {
            // Only RuntimeException is caught; it is logged under the activity's class tag, and
            // the create call is not retried.
            Log.e("EditTargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final double amount;
    final EditTargetActivity_ activity;
    final String code;
    final String name;
    final String notes;
}
