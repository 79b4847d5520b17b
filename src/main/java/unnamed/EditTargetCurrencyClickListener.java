/*
 * Click listener that ignores the clicked view and calls currency_group on the activity it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetCurrencyClickListener
    implements android.view.View.OnClickListener
{

    public EditTargetCurrencyClickListener(EditTargetActivity_ editTargetActivity)
    {
        activity = editTargetActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.currency_group();
    }

    final EditTargetActivity_ activity;
}
