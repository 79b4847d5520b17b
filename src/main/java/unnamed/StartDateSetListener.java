/*
 * Handles the start-date picker by setting the activity's shared calendar to the picked day,
 * storing that time with setFromDate and refreshing the date labels. It uses the same calendar
 * that EndDateSetListener moves to the end of a day.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity;

public class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
  final TransactionsFilterActivity activity;

  public StartDateSetListener(
      TransactionsFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // Start of the chosen day, with hour, minute, second and millisecond zeroed.
    TransactionsFilterActivity.getCalendar(activity).set(year, monthOfYear, dayOfMonth, 0, 0, 0);
    // Needed because the six-argument set leaves MILLISECOND alone; without it the from date could
    // keep leftover milliseconds.
    TransactionsFilterActivity.getCalendar(activity).set(Calendar.MILLISECOND, 0);
    TransactionsFilterActivity.setFromDate(activity, TransactionsFilterActivity.getCalendar(activity).getTime());
    TransactionsFilterActivity.refreshDateLabels(activity);
  }
}
