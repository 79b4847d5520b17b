/*
 * Click listener that calls clearFilter on the transactions fragment it was built with, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

class ClearFilterClickListener implements View.OnClickListener {

  final TransactionsFragment fragment;

  ClearFilterClickListener(
      final TransactionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.clearFilter();
  }
}
