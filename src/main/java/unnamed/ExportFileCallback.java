/*
 * ResultCallback that receives the chosen export file, hides the progress display, and then starts
 * exporting to that file.
 */
package unnamed;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity;

import java.io.File;

public class ExportFileCallback
    implements ResultCallback
{

    public ExportFileCallback(ExportTransactionsActivity exportTransactionsActivity)
    {
        activity = exportTransactionsActivity;
    }

    @Override
    public void onResult(Object obj)
    {
        // A result that is not a File throws ClassCastException here.
        onFileReady((File)obj);
    }

    public void onFileReady(File file)
    {
        ExportTransactionsActivity.hideProgress(activity);
        // The dates and the income, expense and transfer checkboxes are read at the moment this
        // callback runs.
        activity.exportTransactions(file, activity.startDate, activity.endDate, activity.incomeCheckBox.isChecked(), activity.expenseCheckBox.isChecked(), activity.transfersCheckBox.isChecked());
    }

    final ExportTransactionsActivity activity;
}
