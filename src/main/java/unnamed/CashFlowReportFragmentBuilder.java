/*
 * Creates a CashFlowReportFragment with the builder's argument Bundle, returned as
 * CashFlowReportFragmentBase.
 */
package unnamed;

import android.os.Bundle;

public class CashFlowReportFragmentBuilder {
    private Bundle bundle = new Bundle();

    CashFlowReportFragmentBuilder() {
    }

    public CashFlowReportFragmentBase build() {
        CashFlowReportFragment fragment = new CashFlowReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
