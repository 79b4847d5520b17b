/*
 * Click listener that calls selectFile on the stored activity whenever its view is clicked,
 * ignoring the view.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

public class ExportSelectFileClickListener
    implements android.view.View.OnClickListener
{

    public ExportSelectFileClickListener(ExportTransactionsActivity_ exportTransactionsActivity)
    {
        activity = exportTransactionsActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.selectFile();
    }

    final ExportTransactionsActivity_ activity;
}
