/*
 * Click listener that sends any click to the filter activity's apply(); the clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

public class SaveFilterClickListener implements View.OnClickListener {
  final TransactionsFilterActivity_ activity;

  public SaveFilterClickListener(
      TransactionsFilterActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.apply();
  }
}
