/*
 * Click listener that ignores the view and calls save on the stored activity each time it is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;

public class EditCategorySecondClickListener
    implements android.view.View.OnClickListener
{

    public EditCategorySecondClickListener(EditCategoryActivity_ editCategoryActivity)
    {
        activity = editCategoryActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.save();
    }

    final EditCategoryActivity_ activity;
}
