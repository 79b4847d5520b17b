/*
 * Click listener that sends any click to the filter activity's cancel(); which view was clicked
 * does not matter.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

public class CancelFilterClickListener implements View.OnClickListener {
  final TransactionsFilterActivity_ activity;

  public CancelFilterClickListener(
      TransactionsFilterActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.cancel();
  }
}
