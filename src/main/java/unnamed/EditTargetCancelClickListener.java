/*
 * Click listener that calls cancel on the stored activity whenever its view is clicked, ignoring
 * the view itself.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetCancelClickListener
    implements android.view.View.OnClickListener
{

    public EditTargetCancelClickListener(EditTargetActivity_ editTargetActivity)
    {
        activity = editTargetActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.cancel();
    }

    final EditTargetActivity_ activity;
}
