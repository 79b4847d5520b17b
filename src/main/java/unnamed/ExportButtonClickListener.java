/*
 * Click listener whose onClick calls exportClicked on the stored activity, ignoring which view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

public class ExportButtonClickListener
    implements android.view.View.OnClickListener
{

    public ExportButtonClickListener(ExportTransactionsActivity_ exportTransactionsActivity)
    {
        activity = exportTransactionsActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.exportClicked();
    }

    final ExportTransactionsActivity_ activity;
}
