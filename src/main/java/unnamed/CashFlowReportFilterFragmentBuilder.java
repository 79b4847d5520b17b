/*
 * Creates the concrete CashFlowReportFilterFragment and attaches an argument Bundle that this
 * builder never fills.
 */
package unnamed;

import android.os.Bundle;

public class CashFlowReportFilterFragmentBuilder
{
	private Bundle mArgs = new Bundle();

	CashFlowReportFilterFragmentBuilder()
	{
	}

	public CashFlowReportFilterFragmentBase build()
	{
		CashFlowReportFilterFragment fragment = new CashFlowReportFilterFragment();
		fragment.setArguments(mArgs);
		return fragment;
	}
}
