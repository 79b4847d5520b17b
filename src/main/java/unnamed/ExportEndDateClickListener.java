/*
 * Click listener that ignores the clicked view and calls pickEndDate on the activity it was given.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

public class ExportEndDateClickListener
    implements android.view.View.OnClickListener
{

    public ExportEndDateClickListener(ExportTransactionsActivity_ exportTransactionsActivity)
    {
        activity = exportTransactionsActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.pickEndDate();
    }

    final ExportTransactionsActivity_ activity;
}
