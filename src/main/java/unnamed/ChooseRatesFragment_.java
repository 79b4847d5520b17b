/*
 * Fragment subclass that resolves its views through the root view kept by onCreateView.
 * onCreateView stores or inflates that root, and onViewCreated then binds the fields and click
 * listeners. setupFields runs last, after every field it could use has been assigned.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binds the rate dialog's codes, rate fields and buttons, then calls setupFields.
 */
public final class ChooseRatesFragment_ extends ChooseRatesFragment {

	private View rootView;

	private void initViews() {
		titleView = (TextView) findViewById(ViewIds.source_currency_code);
		descriptionView = (TextView) findViewById(ViewIds.dest_currency_code);
		firstRateEdit = (EditText) findViewById(ViewIds.source_currency_edit);
		secondRateEdit = (EditText) findViewById(ViewIds.dest_currency_edit);
		View cancelButton = findViewById(ViewIds.cancel);
		if (cancelButton != null) {
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ChooseRatesFragment_.this.onCancel();
				}
			});
		}

		View okButton = findViewById(ViewIds.ok);
		if (okButton != null) {
			okButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ChooseRatesFragment_.this.saveRates();
				}
			});
		}

		// Called only after the four fields above are assigned, so setupFields sees them bound
		// rather than null.
		setupFields();
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflator, container, savedInstanceState);
		// A root view from super wins; otherwise the layout is inflated unattached, because the
		// framework adds the returned view to the container itself.
		if (rootView == null) {
			rootView = inflator.inflate(LayoutIds.fragment_choose_rate, container, false);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	/**
	 * Null until onCreateView has stored a root, which is why the buttons are checked for null
	 * before listeners are set.
	 */
	public View findViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	public static ChooseRatesFragmentBuilder newBuilder() {
		return new ChooseRatesFragmentBuilder();
	}
}
