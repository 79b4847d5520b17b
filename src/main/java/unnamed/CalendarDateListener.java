/*
 * Turns calendar callbacks into actions: a selected date opens add-transaction for that date, and
 * an unselected date opens transactions with request code 1020. A month row is marked selected,
 * then passed to handleResult.
 */
package unnamed;

import com.ralmetix.budget.base.ui.activity.TransactionsActivity;

import java.util.Date;

class CalendarDateListener implements CalendarListener {
    final CalendarFragmentBase fragment;

    CalendarDateListener(CalendarFragmentBase calendarFragment) {
        fragment = calendarFragment;
    }

    @Override
    public void onDateSelected(Date date) {
        fragment.openAddTransaction(date);
    }

    @Override
    public void onDateUnselected(Date date) {
        TransactionsActivity.startTransactions(fragment, date.getTime(), 1020);
    }

    @Override
    public void onMonthSelected(CalendarRow calendarRow) {
        calendarRow.setSelected(true);
        fragment.handleResult(calendarRow);
    }
}
