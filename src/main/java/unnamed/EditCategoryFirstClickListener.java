/*
 * Click listener whose onClick calls cancel on the stored activity; the clicked view is not used,
 * so the same instance works for any button.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;

public class EditCategoryFirstClickListener
    implements android.view.View.OnClickListener
{

    public EditCategoryFirstClickListener(EditCategoryActivity_ editCategoryActivity)
    {
        activity = editCategoryActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.cancel();
    }

    final EditCategoryActivity_ activity;
}
