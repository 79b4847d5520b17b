package unnamed;

import android.os.Bundle;

public class ChooseRatesFragmentBuilder {

	private Bundle arguments = new Bundle();

	ChooseRatesFragmentBuilder() {
	}

	/**
	 * Always builds ChooseRatesFragment_ with an empty arguments bundle.
	 */
	public ChooseRatesFragment build() {
		ChooseRatesFragment fragment = new ChooseRatesFragment_();
		fragment.setArguments(arguments);
		return fragment;
	}
}
