/*
 * Adapts ResultCallback to the category screen: onResult casts the result to Integer, then
 * onCategoryIdChanged stores it through setIconIndex and calls refreshIcon.
 */
package unnamed;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity;

public class EditCategoryResultHandler
    implements ResultCallback
{

    public EditCategoryResultHandler(EditCategoryActivity editCategoryActivity)
    {
        activity = editCategoryActivity;
    }

    @Override
    public void onResult(Object obj)
    {
        // A non-Integer result throws ClassCastException here, and a null one throws
        // NullPointerException at intValue.
        onCategoryIdChanged((Integer)obj);
    }

    public void onCategoryIdChanged(Integer integer)
    {
        // The index is set before refreshIcon runs, so the refresh sees the new value.
        EditCategoryActivity.setIconIndex(activity, integer.intValue());
        EditCategoryActivity.refreshIcon(activity);
    }

    final EditCategoryActivity activity;
}
