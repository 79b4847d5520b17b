/*
 * Creates the concrete CategoriesFragment and attaches an argument Bundle that this builder never
 * fills.
 */
package unnamed;

import android.os.Bundle;

public class CategoriesFragmentBuilder
{
	private Bundle mArgs = new Bundle();

	CategoriesFragmentBuilder()
	{
	}

	public CategoriesFragmentBase build()
	{
		CategoriesFragment fragment = new CategoriesFragment();
		fragment.setArguments(mArgs);
		return fragment;
	}
}
