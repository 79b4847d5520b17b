/*
 * Concrete categories fragment that enables the options menu, inflates a fallback layout, locates
 * the TabHost and lets the base class build the tabs. Menu items and the editor's activity result
 * are routed to base-class actions. applySort runs the base version on a background executor, and
 * that version's refreshAll or showError calls come back through the overrides here, which post to
 * a Handler so the views reload on the Handler's thread. Runtime exceptions in these runnables are
 * logged, not rethrown.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class CategoriesFragment extends CategoriesFragmentBase
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The fragment asks for an options menu before the base onCreate runs.
		setupOptionsMenu(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mRootView = super.onCreateView(inflater, container, savedInstanceState);
		if (mRootView == null)
		{
			mRootView = inflater.inflate(R.layout.fragment_categories, container, false);
		}
		return mRootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The base onViewCreated registers the repository listener before the tabs exist;
		// refreshAll null-checks both views, so early events do no harm.
		bindTabs();
	}

	private void setupOptionsMenu(Bundle savedInstanceState)
	{
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.fragment_categories, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	private void bindTabs()
	{
		this.tabHost = (TabHost) findView(android.R.id.tabhost);
		setupTabs();
	}

	private View mRootView;

	public View findView(int id)
	{
		return mRootView == null ? null : mRootView.findViewById(id);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The superclass is asked first. This returns true when it handled the item or when the
		// item is sort or add, and false only for other ids.
		boolean superResult = super.onOptionsItemSelected(item);
		if (!superResult)
		{
			int itemId = item.getItemId();
			if (itemId == R.id.menu_sort)
			{
				showSortDialog();
			}
			else if (itemId == R.id.menu_add)
			{
				openCategoryEditor();
			}
			else
			{
				return false;
			}
		}
		return true;
	}

	public static CategoriesFragmentBuilder builder()
	{
		return new CategoriesFragmentBuilder();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
		// 1011 is the request code that openCategoryEditor passes when launching the editor.
		case 1011:
			onEditResult(resultCode);
			break;
		}
	}

	/**
	 * Posts to the Looper of the thread that constructs the fragment.
	 */
	private Handler handler = new Handler();

	@Override
	public void refreshAll()
	{
		// Repository callbacks and the background sort both end here, so the reload is moved onto
		// the Handler's thread.
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					CategoriesFragment.super.refreshAll();
				}
				catch (RuntimeException e)
				{
					Log.e("CategoriesFragment_",
							"A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void showError(final java.lang.String subtitle, final java.lang.String title)
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					CategoriesFragment.super.showError(subtitle, title);
				}
				catch (RuntimeException e)
				{
					Log.e("CategoriesFragment_",
							"A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void applySort(final int selection)
	{
		// The sort task runs off the calling thread, and its follow-up refresh or error returns
		// through the Handler.
		BackgroundExecutor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					CategoriesFragment.super.applySort(selection);
				}
				catch (RuntimeException e)
				{
					Log.e("CategoriesFragment_",
							"A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}
}
