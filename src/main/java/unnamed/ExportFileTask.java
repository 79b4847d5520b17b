/*
 * Runnable that holds a File and on run passes it with the activity to
 * ExportTransactionsActivity_.exportFile.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

import java.io.File;

public class ExportFileTask
    implements Runnable
{

    public ExportFileTask(ExportTransactionsActivity_ exportTransactionsActivity, File exportFile)
    {
        activity = exportTransactionsActivity;
        file = exportFile;
    }

    @Override
    public void run()
    {
        try
        {
            ExportTransactionsActivity_.exportFile(activity, file);
        }
        catch(RuntimeException e)
        {
            // A RuntimeException here is logged under this tag and dropped, so run() returns
            // normally and the error shows only in the log.
            Log.e("ExportTransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

    final ExportTransactionsActivity_ activity;
    final File file;
}
