/*
 * Date-picker callback that turns the chosen day into the end of the export range: it sets the
 * activity's shared calendar, stores that time as endDate, then refreshes the date buttons.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity;

public class ExportEndDateListener
    implements DatePickerDialog.OnDateSetListener
{

    public ExportEndDateListener(ExportTransactionsActivity exportTransactionsActivity)
    {
        activity = exportTransactionsActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        // The time is set to 23:59:59 so the range covers the whole last day; month is zero-based,
        // as in DatePicker and Calendar.
        ExportTransactionsActivity.getCalendar(activity).set(year, month, day, 23, 59, 59);
        activity.endDate = ExportTransactionsActivity.getCalendar(activity).getTime();
        ExportTransactionsActivity.updateDateButtons(activity);
    }

    final ExportTransactionsActivity activity;
}
