/*
 * Runnable that snapshots an export request without a file, made of start and end dates plus
 * income, expense and transfer flags, and on run passes them with the activity to
 * ExportTransactionsActivity_.startExport.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

import java.util.Date;

public class ExportTransactionsTask
    implements Runnable
{

    public ExportTransactionsTask(ExportTransactionsActivity_ exportTransactionsActivity, Date from, Date to, boolean income, boolean expense, boolean transfers)
    {
        activity = exportTransactionsActivity;
        startDate = from;
        endDate = to;
        includeIncome = income;
        includeExpense = expense;
        includeTransfers = transfers;
    }

    @Override
    public void run()
    {
        try
        {
            // Arguments go in the constructor's order: from, to, then income, expense and
            // transfers, so swapping two booleans would silently pass the wrong flag.
            ExportTransactionsActivity_.startExport(activity, startDate, endDate, includeIncome, includeExpense, includeTransfers);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException from starting the export is logged with its stack trace and
            // swallowed.
            Log.e("ExportTransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final ExportTransactionsActivity_ activity;
    final Date endDate;
    final boolean includeExpense;
    final boolean includeIncome;
    final boolean includeTransfers;
    final Date startDate;
}
