/*
 * Category screen with two tabs, "expenses" and "incomes", whose views the content factory creates
 * on first request and then caches. Between onViewCreated and onDestroy the fragment is registered
 * as a repository listener, and both finish and cancel callbacks reload every created view. The
 * sort dialog keeps the pending choice until OK applies it through a task. The editor is started
 * with request code 1011, and an OK result reloads only the current tab.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.activity.EditCategoryActivity;
import com.ralmetix.budget.base.ui.widget.BaseCategoriesView;
import com.ralmetix.budget.base.ui.widget.ExpensesView;
import com.ralmetix.budget.base.ui.widget.IncomesView;

public class CategoriesFragmentBase extends DialogBaseFragment implements TaskListener, TitleProvider
{
	public static CategoriesFragmentBase newInstance()
	{
		return CategoriesFragment.builder().build();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Registration here is paired with removal in onDestroy, so the repository drops its
		// reference to this fragment when the fragment is destroyed.
		BudgetRepository.getInstance().addListener(this);
	}

	@Override
	public void onDestroy()
	{
		BudgetRepository.getInstance().removeListener(this);

		super.onDestroy();
	}

	/*
	 * ########## EVENT HANDLERS ##########
	 */

	protected void openCategoryEditor()
	{
		// Passes true when tab index 0, the expenses tab, is showing.
		EditCategoryActivity.startForFragment(this, getString(R.string.new_category_title),
				tabHost.getCurrentTab() == 0, 1011);
	}

	protected void showSortDialog()
	{
		// The dialog opens on the sort choice read from the preferences.
		int initialButton = BudgetApp.getInstance().getPreferences().getCategorySortType().get(1);

		// A one-element array lets the click listener change a value its enclosing method declares
		// final; for example, opening on 0, tapping item 2 and pressing OK calls applySort(2),
		// while Cancel discards the choice.
		final int[] selection = new int[] { initialButton };
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.sort_by);
		builder.setSingleChoiceItems(R.array.sort_types, initialButton,
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						selection[0] = which;
					}
				});
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				applySort(selection[0]);
			}
		}).setNegativeButton(android.R.string.cancel, null).show();
	}

	protected void applySort(int selection)
	{
		SetCategorySortTask task = new SetCategorySortTask(selection);
		BudgetRepository.injectInto(task);
		// A valid task reloads both tabs; otherwise the task's subtitle and title are shown as an
		// error.
		if (task.isValid())
		{
			refreshAll();
		}
		else
		{
			showError(task.getSubtitle(), task.getTitle());
		}
	}

	/*
	 * ########## TAB HANDLING ##########
	 */

	TabHost tabHost;
	ExpensesView expensesView;
	IncomesView incomesView;

	protected void setupTabs()
	{
		// setup is needed before addTab when the TabHost is found by id rather than hosted by a
		// TabActivity.
		tabHost.setup();
		TabHost.TabContentFactory contentFactory = new TabHost.TabContentFactory()
		{
			@Override
			public View createTabContent(String tag)
			{
				BaseCategoriesView view = null;
				// Content is matched by tag; an unrecognised tag yields null.
				if (TextUtils.equals(tag, "expenses"))
				{
					// The view is created only once and reused whenever the tab's content is
					// requested again.
					if (expensesView == null)
					{
						expensesView = ExpensesView.create(getActivity(),
								CategoriesFragmentBase.this);
					}
					view = expensesView;
				}
				else if (TextUtils.equals(tag, "incomes"))
				{
					if (incomesView == null)
					{
						incomesView = IncomesView.create(getActivity(),
								CategoriesFragmentBase.this);
					}
					view = incomesView;
				}
				return view;
			}
		};

		View expensesIndicator = LayoutInflater.from(getActivity()).inflate(
				R.layout.tab_indicator_holo, tabHost.getTabWidget(), false);
		assert expensesIndicator != null;
		TextView expensesTitle = (TextView) expensesIndicator.findViewById(android.R.id.title);
		expensesTitle.setText(getString(R.string.expenses_title));
		TabHost.TabSpec expensesTab = tabHost.newTabSpec("expenses");
		expensesTab.setIndicator(expensesIndicator);
		expensesTab.setContent(contentFactory);
		// Expenses is added first and incomes second, so their indices are 0 and 1, which
		// openCategoryEditor and refreshCurrentTab rely on.
		tabHost.addTab(expensesTab);

		View incomesIndicator = LayoutInflater.from(getActivity()).inflate(
				R.layout.tab_indicator_holo, tabHost.getTabWidget(), false);
		assert incomesIndicator != null;
		TextView incomesTitle = (TextView) incomesIndicator.findViewById(android.R.id.title);
		incomesTitle.setText(getString(R.string.incomes_title));
		TabHost.TabSpec incomesTab = tabHost.newTabSpec("incomes");
		incomesTab.setIndicator(incomesIndicator);
		incomesTab.setContent(contentFactory);
		tabHost.addTab(incomesTab);

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
		{
			@Override
			public void onTabChanged(String tab)
			{
				// The options menu is invalidated so it is rebuilt for the newly selected tab.
				getActivity().invalidateOptionsMenu();
			}
		});
	}

	/*
	 * ########## INTERFACE METHODS ##########
	 */

	@Override
	public String getTitle(Context context)
	{
		return context.getString(R.string.categories_title);
	}

	/*
	 * ########## TOOLS ##########
	 */

	protected void showError(String subtitle, String title)
	{
		if (!stopped)
		{
			showErrorDialog(subtitle, title);
		}
	}

	/*
	 * ########## TOOLS FOR HANDLING SUBACTIVITY EVENTS ##########
	 */

	protected void onEditResult(int resultCode)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			refreshCurrentTab();
		}
	}

	private void refreshCurrentTab()
	{
		// Index 0 reloads expenses and index 1 reloads incomes; any other index does nothing.
		switch (tabHost.getCurrentTab())
		{
		case 0:
			expensesView.reload();
			break;

		case 1:
			incomesView.reload();
			break;
		}
	}

	/*
	 * ########## TASK LISTENER METHODS ##########
	 */

	@Override
	public void onFinished()
	{
		refreshAll();
	}

	@Override
	public void onCancelled()
	{
		refreshAll();
	}

	protected void refreshAll()
	{
		if (!stopped)
		{
			// Null checks are needed because a view exists only after its tab content has been
			// requested.
			if (expensesView != null)
			{
				expensesView.reload();
			}
			if (incomesView != null)
			{
				incomesView.reload();
			}
		}
	}
}
