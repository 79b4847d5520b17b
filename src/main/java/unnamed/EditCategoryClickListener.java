/*
 * Click listener that ignores the clicked view and calls showIconDialog on the activity given at
 * construction, so one instance can be attached to any view.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;

public class EditCategoryClickListener
    implements android.view.View.OnClickListener
{

    public EditCategoryClickListener(EditCategoryActivity_ editCategoryActivity)
    {
        activity = editCategoryActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showIconDialog();
    }

    final EditCategoryActivity_ activity;
}
