/*
 * Builds a ChooseIconFragment with an empty arguments bundle; the package-private constructor
 * limits use to this package.
 */
package unnamed;

import android.os.Bundle;

public class ChooseIconFragmentBuilder {

	private Bundle arguments = new Bundle();
	
	ChooseIconFragmentBuilder() {
	}

	public ChooseIconFragmentBase build() {
		ChooseIconFragmentBase fragment = new ChooseIconFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
}
