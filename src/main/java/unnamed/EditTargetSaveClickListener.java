/*
 * Click listener that calls save on the stored activity each time its view is clicked; the view is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetSaveClickListener
    implements android.view.View.OnClickListener
{

    public EditTargetSaveClickListener(EditTargetActivity_ editTargetActivity)
    {
        activity = editTargetActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.save();
    }

    final EditTargetActivity_ activity;
}
