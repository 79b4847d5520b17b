/*
 * Runnable that takes only the activity and, when run, calls EditTargetActivity_.callFinishOk with
 * it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetRefreshTask
    implements Runnable
{

    public EditTargetRefreshTask(EditTargetActivity_ editTargetActivity)
    {
        activity = editTargetActivity;
    }

    @Override
    public void run()
    {
        try
        {
            EditTargetActivity_.callFinishOk(activity);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException from that call is logged and swallowed instead of leaving run().
            Log.e("EditTargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditTargetActivity_ activity;
}
