/*
 * Dialog button listener that ignores which dialog and button were used and calls deleteTarget
 * with the activity's targetId.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity;

public class EditTargetDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public EditTargetDialogClickListener(EditTargetActivity editTargetActivity)
    {
        activity = editTargetActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // targetId is read at click time, not at construction, so it reflects the activity's
        // current value.
        activity.deleteTarget(activity.targetId);
    }

    final EditTargetActivity activity;
}
