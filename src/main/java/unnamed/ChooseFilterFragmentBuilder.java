/*
 * Builds a ChooseFilterFragment with an empty arguments bundle; the package-private constructor
 * limits use to this package.
 */
package unnamed;

import android.os.Bundle;

public class ChooseFilterFragmentBuilder {

	private Bundle arguments = new Bundle();
	
	ChooseFilterFragmentBuilder() {
	}

	public ChooseFilterFragmentBase build() {
		ChooseFilterFragmentBase fragment = new ChooseFilterFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
}
