/*
 * Supplies each tab's content by tag: "graph" gets the fragment's lazily created graph view,
 * "table" its table view, and any other tag null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TabHost;

class CashFlowTabContentFactory implements TabHost.TabContentFactory {
    final CashFlowReportFragmentBase fragment;

    CashFlowTabContentFactory(CashFlowReportFragmentBase cashFlowReportFragmentBase) {
        fragment = cashFlowReportFragmentBase;
    }

    @Override
    public View createTabContent(String str) {
        return TextUtils.equals(str, "graph") ? fragment.getGraphView() : TextUtils.equals(
                str, "table") ? fragment.getTableView() : null;
    }
}
