/*
 * Click listener whose onClick calls sum on the stored activity; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetAmountClickListener
    implements android.view.View.OnClickListener
{

    public EditTargetAmountClickListener(EditTargetActivity_ editTargetActivity)
    {
        activity = editTargetActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.sum();
    }

    final EditTargetActivity_ activity;
}
