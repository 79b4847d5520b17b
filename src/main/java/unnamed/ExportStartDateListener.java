/*
 * Date-picker callback that sets the start of the export range: it writes the chosen day into the
 * activity's shared calendar, stores that time as startDate, then refreshes the date buttons.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity;

public class ExportStartDateListener
    implements DatePickerDialog.OnDateSetListener
{

    public ExportStartDateListener(ExportTransactionsActivity exportTransactionsActivity)
    {
        activity = exportTransactionsActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        ExportTransactionsActivity.getCalendar(activity).set(year, month, day, 0, 0, 0);
        // Milliseconds are zeroed too, so startDate is exactly 00:00:00.000 and no leftover
        // milliseconds from an earlier use of the shared calendar remain.
        ExportTransactionsActivity.getCalendar(activity).set(Calendar.MILLISECOND, 0);
        activity.startDate = ExportTransactionsActivity.getCalendar(activity).getTime();
        ExportTransactionsActivity.updateDateButtons(activity);
    }

    final ExportTransactionsActivity activity;
}
