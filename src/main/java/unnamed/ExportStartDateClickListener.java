/*
 * Click listener that ignores the clicked view and calls pickStartDate on the activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

public class ExportStartDateClickListener
    implements android.view.View.OnClickListener
{

    public ExportStartDateClickListener(ExportTransactionsActivity_ exportTransactionsActivity)
    {
        activity = exportTransactionsActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.pickStartDate();
    }

    final ExportTransactionsActivity_ activity;
}
