/*
 * Builds an Intent for ExportTransactionsActivity_ from the given context, and launch starts that
 * activity through the same context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

public class ExportIntentBuilder
{

    public ExportIntentBuilder(Context context)
    {
        this.context = context;
        intent = new Intent(context, ExportTransactionsActivity_.class);
    }

    public void launch()
    {
        context.startActivity(intent);
    }

    private Context context;
    private final Intent intent;
}
