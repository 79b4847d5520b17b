/*
 * Runnable that captures a long target id, name, notes, currency code and double amount at
 * construction, and on run forwards them all with the activity to
 * EditTargetActivity_.callUpdateTarget.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetFullTask
    implements Runnable
{

    public EditTargetFullTask(EditTargetActivity_ editTargetActivity, long id, String nameText, String notesText, String currencyCode, 
            double value)
    {
        activity = editTargetActivity;
        targetId = id;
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
            EditTargetActivity_.callUpdateTarget(activity, targetId, name, notes, code, amount);
        }
        catch(RuntimeException e)
        {
            // Because the arguments are held in final fields, each run uses the values given at
            // construction; a RuntimeException is logged and swallowed.
            Log.e("EditTargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final double amount;
    final EditTargetActivity_ activity;
    final String code;
    final String name;
    final String notes;
    final long targetId;
}
