package unnamed;

import android.os.Bundle;

public class ChooseCategoryFragmentBuilder {

	private Bundle arguments = new Bundle();
	
	ChooseCategoryFragmentBuilder() {
	}

	/**
	 * Always builds ChooseCategoryFragment2 with an empty arguments bundle.
	 */
	public ChooseCategoryFragment build() {
		ChooseCategoryFragment fragment = new ChooseCategoryFragment2();
		fragment.setArguments(arguments);
		return fragment;
	}
}
