/*
 * Exchange-rate editing dialog: setupFields shows the two currency codes and both rates of the
 * ExchangeRate passed to newInstance. saveRates writes the edited values back into that same
 * object, closes the dialog and then hands the object to the callback.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

public class ChooseRatesFragment extends StyledDialogFragment {
	TextView titleView;
	TextView descriptionView;
	EditText firstRateEdit;
	EditText secondRateEdit;

	private ExchangeRate rates;
	private ResultCallback callback;

	public static ChooseRatesFragment newInstance(ExchangeRate rates, ResultCallback callback) {
		ChooseRatesFragment fragment = ChooseRatesFragment_.newBuilder().build();
		fragment.rates = rates;
		fragment.callback = callback;
		return fragment;
	}

	protected void setupFields() {
		getDialog().setTitle(StringIds.choose_rates_title);
		titleView.setText(rates.sourceCode);
		descriptionView.setText(rates.destCode);
		firstRateEdit.setText(String.valueOf(rates.rate));
		secondRateEdit.setText(String.valueOf(rates.inverseRate));
	}

	protected void saveRates() {
		try {
			// Each value is clamped to at least 1.0, and a field that fails to parse leaves the
			// old value in place.
			rates.rate = Math.max(1.0, Double.parseDouble(firstRateEdit.getText().toString()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			rates.inverseRate = Math.max(1.0, Double.parseDouble(secondRateEdit.getText().toString()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// Only one side may exceed 1.0, and the first field wins: rate 2 and inverse 3 become rate
		// 2 and inverse 1.
		if (rates.rate > 1.0) {
			rates.inverseRate = 1.0;
		}

		if (rates.inverseRate > 1.0) {
			rates.rate = 1.0;
		}

		dismiss();
		if (callback != null) {
			callback.onResult(rates);
		}
	}

	protected void onCancel() {
		dismiss();
	}

}
