/*
 * Creates BalanceReportContentFragment instances that carry this builder's arguments bundle, which
 * nothing here fills.
 */
package unnamed;

import android.os.Bundle;

public class BalanceReportFragmentBuilder {

    private Bundle args = new Bundle();

    BalanceReportFragmentBuilder() {
    }

    public BalanceReportFragment build() {
        final BalanceReportContentFragment fragment = new BalanceReportContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
