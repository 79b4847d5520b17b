/*
 * Runnable that keeps two strings and on run passes them, in constructor order, with the activity
 * to ExportTransactionsActivity_.showError.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

public class ExportNamedTask
    implements Runnable
{

    public ExportNamedTask(ExportTransactionsActivity_ exportTransactionsActivity, String nameText, String tagText)
    {
        activity = exportTransactionsActivity;
        name = nameText;
        tag = tagText;
    }

    @Override
    public void run()
    {
        try
        {
            ExportTransactionsActivity_.showError(activity, name, tag);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException raised while showing the error is logged and not rethrown, so it
            // does not reach the thread that runs the task.
            Log.e("ExportTransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final ExportTransactionsActivity_ activity;
    final String name;
    final String tag;
}
