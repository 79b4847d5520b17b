/*
 * Runnable that stores a long target id and, when run, hands it with the activity to
 * EditTargetActivity_.callDeleteTarget.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetIdTask
    implements Runnable
{

    public EditTargetIdTask(EditTargetActivity_ editTargetActivity, long id)
    {
        activity = editTargetActivity;
        targetId = id;
    }

    @Override
    public void run()
    {
        try
        {
            EditTargetActivity_.callDeleteTarget(activity, targetId);
        }
        catch(RuntimeException e)
        {
            // The catch logs a RuntimeException under this tag and drops it, so the thread running
            // the task keeps going.
            Log.e("EditTargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditTargetActivity_ activity;
    final long targetId;
}
