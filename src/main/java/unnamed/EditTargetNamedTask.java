/*
 * Runnable that keeps two strings and on run passes them, in constructor order, with the activity
 * to EditTargetActivity_.callShowError.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetNamedTask
    implements Runnable
{

    public EditTargetNamedTask(EditTargetActivity_ editTargetActivity, String nameText, String tagText)
    {
        activity = editTargetActivity;
        name = nameText;
        tag = tagText;
    }

    @Override
    public void run()
    {
        try
        {
            EditTargetActivity_.callShowError(activity, name, tag);
        }
        catch(RuntimeException e)
        {
            // If showing the error throws a RuntimeException, it is only logged here, so no second
            // error reaches the running thread.
            Log.e("EditTargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditTargetActivity_ activity;
    final String name;
    final String tag;
}
