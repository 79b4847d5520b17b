/*
 * Takes an untyped result as a ResultCallback, casts it to ExchangeRate and passes it to the
 * activity's saveRate. A result of another type throws ClassCastException.
 */
package unnamed;

import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity;

public class ChooseRatesCallback implements ResultCallback {
    final ChooseRatesActivity activity;

    public ChooseRatesCallback(ChooseRatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        selectRate((ExchangeRate)result);
    }

    public void selectRate(ExchangeRate exchangeRate) {
        activity.saveRate(exchangeRate);
    }
}
