/*
 * Makes a BalanceReportFilterFragment and gives it this factory's Bundle, empty when built, as its
 * arguments.
 */
package unnamed;

import android.os.Bundle;

public class BalanceReportFilterFactory {
  private Bundle args;

  BalanceReportFilterFactory() {
    args = new Bundle();
  }

  public BalanceReportFilterBase create() {
    BalanceReportFilterFragment fragment = new BalanceReportFilterFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
