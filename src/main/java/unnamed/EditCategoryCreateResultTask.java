/*
 * Runnable that carries a boolean outcome and hands it, with the activity, to
 * EditCategoryActivity_.callHandleCreateResult when run.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;

public class EditCategoryCreateResultTask
    implements Runnable
{

    public EditCategoryCreateResultTask(EditCategoryActivity_ editCategoryActivity, boolean result)
    {
        activity = editCategoryActivity;
        success = result;
    }

    @Override
    public void run()
    {
        try
        {
            EditCategoryActivity_.callHandleCreateResult(activity, success);
        }
        catch(RuntimeException e)
        {
            // Only RuntimeException is caught; it is logged under the activity's class tag and
            // dropped, so the caller gets no signal that the call failed.
            Log.e("EditCategoryActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditCategoryActivity_ activity;
    final boolean success;
}
