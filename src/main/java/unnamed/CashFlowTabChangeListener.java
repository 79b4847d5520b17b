package unnamed;

import android.widget.TabHost;

/**
 * On every tab switch, calls invalidateOptionsMenu() on the fragment's activity.
 */
class CashFlowTabChangeListener implements TabHost.OnTabChangeListener {
    final CashFlowReportFragmentBase fragment;

    CashFlowTabChangeListener(CashFlowReportFragmentBase cashFlowReportFragmentBase) {
        fragment = cashFlowReportFragmentBase;
    }

    @Override
    public void onTabChanged(String str) {
        fragment.getActivity().invalidateOptionsMenu();
    }
}
