/*
 * Creates AccountFragment instances with an arguments Bundle attached, so getArguments() can be
 * written to right after build.
 */
package unnamed;

import android.os.Bundle;

public class AccountFragmentBuilder {
  AccountFragmentBuilder() {
  }

  /**
   * One Bundle per builder, so fragments built twice from the same builder share it.
   */
  private Bundle args = new Bundle();

  public AccountFragmentBase build() {
    AccountFragment fragment = new AccountFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
