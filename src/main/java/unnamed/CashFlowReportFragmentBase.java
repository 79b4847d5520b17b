/*
 * Shows a cash-flow report in two tabs, graph and table, plus a progress bar. Data arrives through
 * applyFilter, which hands report and filter to the presenter built with this fragment in the
 * constructor. Once the subclass has bound progressBar and tabHost, updateVisibility applies the
 * remembered progress state and builds the tabs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.widget.CashFlowReportGraphView;
import com.ralmetix.budget.base.ui.widget.CashFlowReportTableView;

public class CashFlowReportFragmentBase extends DialogBaseFragment {
    private final CashFlowReportPresenter presenter;
    private CashFlowReportGraphView graphView;
    private CashFlowReportTableView tableView;
    ProgressBar progressBar;
    TabHost tabHost;
    /**
     * Last requested progress state, so a showProgressBar call made before binding is applied
     * later by updateVisibility.
     */
    private boolean visible;

    public CashFlowReportFragmentBase() {
        super();
        presenter = new CashFlowReportPresenter(this);
    }

    public static CashFlowReportFragmentBase builder() {
        return CashFlowReportFragment.newBuilder().build();
    }

    protected void updateVisibility() {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        setupTabs();
    }

    private void setupTabs() {
        // setup() must run before addTab when the TabHost was found with findViewById rather than
        // hosted by a TabActivity.
        tabHost.setup();
        // One factory serves both tabs and picks content by tag, so the "graph" and "table" tags
        // below must match the ones it tests.
        CashFlowTabContentFactory tabContentFactory = new CashFlowTabContentFactory(this);
        // Inflated against the tab widget for layout params but not attached; addTab places it as
        // the indicator.
        View inflate = LayoutInflater.from(getActivity()).inflate(
                LayoutIds.tab_indicator_holo, tabHost.getTabWidget(), false);
        assert inflate != null;
        ((TextView) inflate.findViewById(android.R.id.title)).setText(
                getString(StringIds.graph_title));
        TabHost.TabSpec newTabSpec = tabHost.newTabSpec("graph");
        newTabSpec.setIndicator(inflate);
        newTabSpec.setContent(tabContentFactory);
        tabHost.addTab(newTabSpec);
        View inflate2 = LayoutInflater.from(getActivity()).inflate(
                LayoutIds.tab_indicator_holo, tabHost.getTabWidget(), false);
        assert inflate2 != null;
        ((TextView) inflate2.findViewById(android.R.id.title)).setText(
                getString(StringIds.table_title));
        TabHost.TabSpec newTabSpec2 = tabHost.newTabSpec("table");
        newTabSpec2.setIndicator(inflate2);
        newTabSpec2.setContent(tabContentFactory);
        tabHost.addTab(newTabSpec2);
        tabHost.setOnTabChangedListener(new CashFlowTabChangeListener(this));
    }

    public void showProgressBar() {
        visible = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        visible = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void applyFilter(CashFlowReport cashFlowReport, CashFlowFilter cashFlowFilter) {
        presenter.render(cashFlowReport, cashFlowFilter);
    }

    public CashFlowReportGraphView getGraphView() {
        // Created on first request and reused, so the tab content factory gets the same view each
        // time.
        if (graphView == null) {
            graphView = CashFlowReportGraphView.create(getActivity());
        }
        return graphView;
    }

    public CashFlowReportTableView getTableView() {
        if (tableView == null) {
            tableView = CashFlowReportTableView.create(getActivity());
        }
        return tableView;
    }
}
