/*
 * Click listener whose onClick calls delete_btn on the stored activity; the view argument is not
 * used.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetDeleteClickListener
    implements android.view.View.OnClickListener
{

    public EditTargetDeleteClickListener(EditTargetActivity_ editTargetActivity)
    {
        activity = editTargetActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.delete_btn();
    }

    final EditTargetActivity_ activity;
}
