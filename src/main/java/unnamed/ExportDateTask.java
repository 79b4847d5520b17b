/*
 * Runnable that stores a Date and, when run, passes it with the activity to
 * ExportTransactionsActivity_.setDate.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

import java.util.Date;

public class ExportDateTask
    implements Runnable
{

    public ExportDateTask(ExportTransactionsActivity_ exportTransactionsActivity, Date value)
    {
        activity = exportTransactionsActivity;
        date = value;
    }

    @Override
    public void run()
    {
        try
        {
            ExportTransactionsActivity_.setDate(activity, date);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException from setting the date is logged with its stack trace and
            // swallowed, so it does not escape run().
            Log.e("ExportTransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final ExportTransactionsActivity_ activity;
    final Date date;
}
