/*
 * Runnable that keeps two strings and on run passes them, name first and description second, with
 * the activity to EditCategoryActivity_.callShowError.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;

public class EditCategoryTextTask
    implements Runnable
{

    public EditCategoryTextTask(EditCategoryActivity_ editCategoryActivity, String nameText, String descriptionText)
    {
        activity = editCategoryActivity;
        name = nameText;
        description = descriptionText;
    }

    @Override
    public void run()
    {
        try
        {
            EditCategoryActivity_.callShowError(activity, name, description);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException from showing the error is logged and dropped, so it does not
            // reach the code that runs the task.
            Log.e("EditCategoryActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final EditCategoryActivity_ activity;
    final String description;
    final String name;
}
