/*
 * Builds a ChooseFileFragment with an empty arguments bundle; the package-private constructor
 * limits use to this package.
 */
package unnamed;

import android.os.Bundle;

public class ChooseFileFragmentBuilder {

	private Bundle arguments = new Bundle();
	
	ChooseFileFragmentBuilder() {
	}

	public ChooseFileFragmentBase build() {
		ChooseFileFragmentBase fragment = new ChooseFileFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
}
