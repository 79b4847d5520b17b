/*
 * Runnable that, when run, calls EditCategoryActivity_.callLoadCategory with the stored activity
 * and nothing else.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;

public class EditCategoryRefreshTask
    implements Runnable
{

    public EditCategoryRefreshTask(EditCategoryActivity_ editCategoryActivity)
    {
        activity = editCategoryActivity;
    }

    @Override
    public void run()
    {
        try
        {
            EditCategoryActivity_.callLoadCategory(activity);
        }
        catch(RuntimeException e)
        {
            // Any RuntimeException from the load is logged under this tag and swallowed rather
            // than propagated.
            Log.e("EditCategoryActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditCategoryActivity_ activity;
}
