/*
 * Creates AccountsFragment instances, each given the factory's argument Bundle, which starts
 * empty.
 */
package unnamed;

import android.os.Bundle;

public class AccountsFragmentFactory {
  private Bundle args = new Bundle();

  AccountsFragmentFactory() {
  }

  public AccountsFragmentBase buildFragment() {
    final AccountsFragment frag = new AccountsFragment();
    frag.setArguments(args);
    return frag;
  }
}
