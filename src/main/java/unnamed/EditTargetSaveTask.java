/*
 * Runnable that holds a DbTarget and on run passes it with the activity to
 * EditTargetActivity_.callShowTarget.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbTarget;
import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetSaveTask
    implements Runnable
{

    public EditTargetSaveTask(EditTargetActivity_ editTargetActivity, DbTarget dbTarget)
    {
        activity = editTargetActivity;
        target = dbTarget;
    }

    @Override
    public void run()
    {
        try
        {
            EditTargetActivity_.callShowTarget(activity, target);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException while showing the target is logged under the activity's class tag
            // and dropped, so run() does not throw it.
            Log.e("EditTargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditTargetActivity_ activity;
    final DbTarget target;
}
