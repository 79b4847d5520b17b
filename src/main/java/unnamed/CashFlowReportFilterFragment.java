/*
 * Concrete cash-flow filter dialog that turns the base class's logic into a working fragment: it
 * inflates a fallback layout, binds views by id, wires click listeners and then calls initViews.
 * loadAccounts runs the base version on a background executor. The base version's calls to
 * showAccounts and showError land on the overrides here, which post the base versions to a
 * Handler. So account loading happens off the calling thread and the views are touched on the
 * Handler's thread. Runtime exceptions inside these runnables are logged rather than rethrown.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class CashFlowReportFilterFragment extends CashFlowReportFilterFragmentBase
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// A view from the superclass takes priority, and inflation is only the fallback; either
		// way mRootView must be stored here before findView can find anything.
		mRootView = super.onCreateView(inflater, container, savedInstanceState);
		if (mRootView == null)
		{
			mRootView = inflater.inflate(R.layout.fragment_cash_flow_report_filter,
					container, false);
		}
		return mRootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Binding runs after super.onViewCreated so that mRootView is already set, and initViews
		// runs last because it reads the bound fields.
		onViewsInjected();
	}

	private void onPreCreate(Bundle savedInstanceState)
	{
	}

	private void onViewsInjected()
	{
		this.groupByAccountCheck = (CheckBox) findView(R.id.group_by_account_check);
		this.toDateText = (TextView) findView(R.id.to_date);
		this.fromDateText = (TextView) findView(R.id.from_date);
		this.accountsContainer = (LinearLayout) findView(R.id.accounts_container);
		// Each listener is attached only when the layout contains that id, so a layout without one
		// of these controls skips it instead of throwing.
		if (findView(R.id.cancel) != null)
		{
			findView(R.id.cancel).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					cancelReport();
				}
			});
		}
		if (findView(R.id.from_date_group) != null)
		{
			findView(R.id.from_date_group).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					showFromDatePicker();
				}
			});
		}
		if (findView(R.id.generate_btn) != null)
		{
			findView(R.id.generate_btn).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					generateReport();
				}
			});
		}
		if (findView(R.id.to_date_group) != null)
		{
			findView(R.id.to_date_group).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					showToDatePicker();
				}
			});
		}
		// initViews reads all four fields assigned above, so it must stay after them.
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		onPreCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	private View mRootView;

	public View findView(int id)
	{
		// Returns null before onCreateView has stored the root view.
		return mRootView == null ? null : mRootView.findViewById(id);
	}

	public static CashFlowReportFilterFragmentBuilder builder()
	{
		return new CashFlowReportFilterFragmentBuilder();
	}

	/**
	 * Created at field initialisation, so it posts to the Looper of the thread that constructs the
	 * fragment.
	 */
	private Handler handler = new Handler();

	@Override
	public void showError(final java.lang.String subtitle, final java.lang.String title)
	{
		// Posting defers the dialog to the Handler's thread, so this can be called from the
		// background loadAccounts run.
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					CashFlowReportFilterFragment.super.showError(subtitle, title);
				}
				catch (RuntimeException e)
				{
					Log.e("CashFlowReportFilterFragment_",
							"A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void showAccounts(final List accounts)
	{
		// Rebuilds the check boxes on the Handler's thread even when the names were produced in
		// the background.
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					CashFlowReportFilterFragment.super.showAccounts(accounts);
				}
				catch (RuntimeException e)
				{
					Log.e("CashFlowReportFilterFragment_",
							"A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void loadAccounts()
	{
		// The base loadAccounts runs off the calling thread; its showAccounts or showError call
		// then hops back through the Handler above.
		BackgroundExecutor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					CashFlowReportFilterFragment.super.loadAccounts();
				}
				catch (RuntimeException e)
				{
					Log.e("CashFlowReportFilterFragment_",
							"A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}
}
