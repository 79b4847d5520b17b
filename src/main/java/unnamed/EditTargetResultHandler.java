/*
 * Adapts ResultCallback to the target screen: onResult casts its argument to CurrencyEntry and
 * onTargetSelected passes it to EditTargetActivity.applyCurrency.
 */
package unnamed;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity;

public class EditTargetResultHandler
    implements ResultCallback
{

    public EditTargetResultHandler(EditTargetActivity editTargetActivity)
    {
        activity = editTargetActivity;
    }

    @Override
    public void onResult(Object obj)
    {
        // Any other result type throws ClassCastException here, while null passes the cast
        // unchanged.
        onTargetSelected((CurrencyEntry)obj);
    }

    public void onTargetSelected(CurrencyEntry currencyEntry)
    {
        EditTargetActivity.applyCurrency(activity, currencyEntry);
    }

    final EditTargetActivity activity;
}
