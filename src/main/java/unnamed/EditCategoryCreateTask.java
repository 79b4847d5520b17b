/*
 * Runnable that captures an int id and a title at construction and later passes both, with the
 * activity, to EditCategoryActivity_.callShowCategory.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;

public class EditCategoryCreateTask
    implements Runnable
{

    public EditCategoryCreateTask(EditCategoryActivity_ editCategoryActivity, int id, String text)
    {
        activity = editCategoryActivity;
        categoryId = id;
        title = text;
    }

    @Override
    public void run()
    {
        try
        {
            EditCategoryActivity_.callShowCategory(activity, categoryId, title);
        }
        catch(RuntimeException e)
        {
            // Logging instead of rethrowing keeps a RuntimeException from this call out of
            // whatever thread or handler runs the task.
            Log.e("EditCategoryActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditCategoryActivity_ activity;
    final int categoryId;
    final String title;
}
