package unnamed;

import android.os.Bundle;

public class ChooseCategoryFragmentBuilder {

	private Bundle arguments = new Bundle();
	
	ChooseCategoryFragmentBuilder() {
	}

	/**
	 * Always builds ChooseCategoryFragment_ with an empty arguments bundle.
	 */
	public ChooseCategoryFragment build() {
		ChooseCategoryFragment fragment = new ChooseCategoryFragment_();
		fragment.setArguments(arguments);
		return fragment;
	}
}
