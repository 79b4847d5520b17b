/*
 * Runnable that, when run, passes the stored activity to EditAccountActivity_.callSuperFinishOk.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountFinishOkTask
    implements Runnable
{

    public EditAccountFinishOkTask(EditAccountActivity_ editAccountActivity)
    {
        activity = editAccountActivity;
    }

    @Override
    public void run()
    {
        try
        {
            EditAccountActivity_.callSuperFinishOk(activity);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException from that call is logged with its stack trace and swallowed, so
            // it does not escape run() into the thread or handler executing the task.
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditAccountActivity_ activity;
}
