/*
 * Fills each day cell of a calendar row with that day's net amount in the main currency: income
 * adds, expenses subtract and transfers are ignored. Cells with no operations in their window get
 * a null amount, and null cells in the row are skipped. One Calendar instance is reused across
 * cells, so each call first resets it from the cell's date.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class DayBalanceUpdater extends BaseTask {
    private final CalendarRow row;

    public DayBalanceUpdater(CalendarRow row) {
        this.row = row;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        Calendar calendar = Calendar.getInstance();
        for (DayCell cell : row.days) {
            updateBalance(calendar, cell, repository.getDaoSession());
        }
    }

    private void updateBalance(Calendar calendar, DayCell cell, DaoSession daoSession) {
        if (cell != null) {
            calendar.setTime(cell.getDate());
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            // The window runs from 23:59:59 on the previous day to 23:59:59 on the cell's day,
            // inclusive at both ends. For 10 March it is 9 March 23:59:59 to 10 March 23:59:59.
            // Milliseconds are kept from the cell date, because set leaves that field alone.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            Date start = calendar.getTime();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date end = calendar.getTime();

            List<DbOperation> operations = daoSession.getDbOperationDao()
                    .queryBuilder()
                    .where(DbOperationDao.Properties.Date.le(end),
                            new WhereCondition[]{DbOperationDao.Properties.Date.ge(start)})
                    .list();
            // A day that has only transfers still gets an amount of 0, not null.
            if (operations.isEmpty()) {
                cell.setAmount(null);
            } else {
                double amount = 0;
                String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
                for (DbOperation operation : operations) {
                    int type = operation.getType();
                    if (type == 0) {
                        amount -= convertedAmount(operation, currency);
                    } else if (type == 1) {
                        amount += convertedAmount(operation, currency);
                    }
                }

                cell.setAmount(amount);
            }
        }
    }

    /**
     * Converts from the operation's source currency unless that already matches the main currency.
     */
    private double convertedAmount(DbOperation operation, String mainCurrency) {
        String accountCurrency = operation.getSourceCurrencyCode();
        return !StringUtils.equals(accountCurrency, mainCurrency) ?
                CurrencyConverter.convertByCodes(operation.getAmount(), accountCurrency, mainCurrency) :
                operation.getAmount();
    }
}
