/*
 * Runnable that takes only the activity and, when run, calls ExportTransactionsActivity_.reload
 * with it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

public class ExportSimpleTask
    implements Runnable
{

    public ExportSimpleTask(ExportTransactionsActivity_ exportTransactionsActivity)
    {
        activity = exportTransactionsActivity;
    }

    @Override
    public void run()
    {
        try
        {
            ExportTransactionsActivity_.reload(activity);
        }
        catch(RuntimeException e)
        {
            // If reload throws a RuntimeException, it is logged under this tag and dropped rather
            // than propagated.
            Log.e("ExportTransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final ExportTransactionsActivity_ activity;
}
