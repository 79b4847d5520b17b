package unnamed;

import android.os.Bundle;

public class ChooseRatesFragmentBuilder {

	private Bundle arguments = new Bundle();

	ChooseRatesFragmentBuilder() {
	}

	/**
	 * Always builds ChooseRatesFragment2 with an empty arguments bundle.
	 */
	public ChooseRatesFragment build() {
		ChooseRatesFragment fragment = new ChooseRatesFragment2();
		fragment.setArguments(arguments);
		return fragment;
	}
}
