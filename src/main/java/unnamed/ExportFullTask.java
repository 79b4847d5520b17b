/*
 * Runnable that snapshots a whole export request, meaning the target file, start and end dates and
 * three include flags, and on run forwards them unchanged to
 * ExportTransactionsActivity_.callExportTransactions.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

import java.io.File;
import java.util.Date;

public class ExportFullTask
    implements Runnable
{

    public ExportFullTask(ExportTransactionsActivity_ exportTransactionsActivity, File exportFile, Date from, Date to, boolean income, boolean expense, boolean transfers)
    {
        activity = exportTransactionsActivity;
        file = exportFile;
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
            // Argument order matters: file, start, end, then income, expense and transfers,
            // matching the constructor's from, to, income, expense and transfers, so swapping two
            // booleans would silently pass the wrong flag.
            ExportTransactionsActivity_.callExportTransactions(activity, file, startDate, endDate, includeIncome, includeExpense, includeTransfers);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException from the export call is logged and swallowed.
            Log.e("ExportTransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final ExportTransactionsActivity_ activity;
    final Date endDate;
    final File file;
    final boolean includeExpense;
    final boolean includeIncome;
    final boolean includeTransfers;
    final Date startDate;
}
