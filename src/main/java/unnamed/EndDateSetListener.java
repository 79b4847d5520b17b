/*
 * Takes the date picked for the end of the filter range, sets the activity's shared calendar to
 * 23:59:59 on that day, stores it with setToDate and refreshes the date labels.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
  final TransactionsFilterActivity activity;

  public EndDateSetListener(
      TransactionsFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // The six-argument set leaves MILLISECOND alone, so the end time keeps whatever milliseconds
    // the calendar already had.
    TransactionsFilterActivity.getCalendar(activity).set(year, monthOfYear, dayOfMonth, 23, 59, 59);
    TransactionsFilterActivity.setToDate(activity, TransactionsFilterActivity.getCalendar(activity).getTime());
    TransactionsFilterActivity.refreshDateLabels(activity);
  }
}
