/*
 * Builds a ChooseCurrencyFragment with an empty arguments bundle; only classes in this package can
 * construct the builder.
 */
package unnamed;

import android.os.Bundle;

public class ChooseCurrencyFragmentBuilder {

	private Bundle arguments = new Bundle();
	
	ChooseCurrencyFragmentBuilder() {
	}

	public ChooseCurrencyFragmentBase build() {
		ChooseCurrencyFragmentBase fragment = new ChooseCurrencyFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
}
