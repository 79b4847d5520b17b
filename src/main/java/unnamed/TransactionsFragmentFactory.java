/*
 * Creates a TransactionsFragment, returned as TransactionsBaseFragment, with this factory's Bundle
 * field set as its arguments on every call.
 */
package unnamed;

import android.os.Bundle;

public class TransactionsFragmentFactory {

  private Bundle arguments = new Bundle();

  TransactionsFragmentFactory() {  }

  public TransactionsBaseFragment createFragment() {
    TransactionsFragment fragment = new TransactionsFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

}
