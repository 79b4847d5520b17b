/*
 * Click listener that opens the activity's end-date picker through showToDatePicker; the clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

public class PickEndDateClickListener implements View.OnClickListener {
  final TransactionsFilterActivity_ activity;

  public PickEndDateClickListener(
      TransactionsFilterActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showToDatePicker();
  }
}
