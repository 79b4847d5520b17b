/*
 * onCreateView inflates the reports layout and registers this fragment as the click listener of
 * four report buttons. onClick then tells the buttons apart by view id and starts the matching
 * report screen with the hosting activity. getTitle supplies the section's title from a string
 * resource.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity;
import com.ralmetix.budget.base.ui.activity.BalanceReportActivity;
import com.ralmetix.budget.base.ui.activity.BudgetReportActivity;
import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity;

/**
 * The drawer's reports section: one button per report screen.
 */
public class ReportsFragment extends SherlockFragment implements TitleProvider, View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.fragment_report, container, false);
        // One listener serves all four buttons, so onClick depends on each button keeping its own
        // distinct id.
        view.findViewById(ViewIds.balance_report_btn).setOnClickListener(this);
        view.findViewById(ViewIds.cash_flow_report_btn).setOnClickListener(this);
        view.findViewById(ViewIds.budget_report_btn).setOnClickListener(this);
        view.findViewById(ViewIds.annual_budget_report_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // A click from a view whose id matches none of the four starts nothing.
        int id = view.getId();
        if (id == ViewIds.balance_report_btn) {
            BalanceReportActivity.start(getActivity());
        } else if (id == ViewIds.cash_flow_report_btn) {
            CashFlowReportActivity.start(getActivity());
        } else if (id == ViewIds.budget_report_btn) {
            BudgetReportActivity.start(getActivity());
        } else if (id == ViewIds.annual_budget_report_btn) {
            // Unlike the other three, the annual report is opened through showActivity.
            AnnualBudgetReportActivity.showActivity(getActivity());
        }
    }

    @Override
    public String getTitle(Context context) {
        // The title is resolved with the caller's Context, so it is available before this fragment
        // is attached.
        return context.getString(StringIds.reports_title);
    }
}
