/*
 * Makes a BudgetFragment with this factory's Bundle, empty when built, as its arguments.
 */
package unnamed;

import android.os.Bundle;

public class BudgetFragmentFactory {
  private Bundle args;

  BudgetFragmentFactory() {
    args = new Bundle();
  }

  public BudgetTabsFragment create() {
    BudgetFragment fragment = new BudgetFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
