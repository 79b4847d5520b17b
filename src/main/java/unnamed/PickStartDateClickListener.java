/*
 * Click listener that opens the activity's start-date picker through showFromDatePicker; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

public class PickStartDateClickListener implements View.OnClickListener {
  final TransactionsFilterActivity_ activity;

  public PickStartDateClickListener(
      TransactionsFilterActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showFromDatePicker();
  }
}
