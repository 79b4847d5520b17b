/*
 * Lists all operations dated on the local calendar day that contains dayMillis, newest first, and
 * computes that day's net balance in the main currency. Type 0 operations lower the balance and
 * type 1 operations raise it. Operations of any other type are listed but leave the balance
 * unchanged. Nothing is reset between runs, so a second execute appends the operations again and
 * adds the same net amount again.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class DayOperations extends BaseTask {
    private final List operations = new ArrayList<>();
    private final long dayMillis;
    private String currencyCode;
    private double dailyBalance;

    public DayOperations(long dayMillis) {
        this.dayMillis = dayMillis;
    }

    public List getOperations() {
        return operations;
    }

    public double getDailyBalance() {
        return dailyBalance;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayMillis);
        // Truncates to local midnight. Example: a time of 14:30:15.250 becomes 00:00:00.000 of the
        // same day, and adding one day gives the exclusive upper bound.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date startDay = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date endDay = calendar.getTime();
        currencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
        DaoSession daoSession = repository.getDaoSession();
        // Start is inclusive and end is exclusive, so an operation at the next midnight belongs to
        // the following day.
        List<DbOperation> dayOperations = daoSession.getDbOperationDao().queryBuilder()
                .where(DbOperationDao.Properties.Date.lt(endDay),
                        new WhereCondition[]{DbOperationDao.Properties.Date.ge(startDay)})
                .orderDesc(DbOperationDao.Properties.Date)
                .list();
        for (DbOperation operation : dayOperations) {
            operations.add(OperationItem.fromOperation(operation));
            if (operation.getType() == 0) {
                dailyBalance -= convertAmount(operation);
            } else if (operation.getType() == 1) {
                dailyBalance += convertAmount(operation);
            }
        }
    }

    /**
     * Uses the operation's own source currency code and converts only when it differs from the
     * main currency.
     */
    private double convertAmount(DbOperation operation) {
        String sourceCurrency = operation.getSourceCurrencyCode();
        if (StringUtils.equals(currencyCode, sourceCurrency)) {
            return operation.getAmount();
        }
        return CurrencyConverter.convertByCodes(
                operation.getAmount(), sourceCurrency, currencyCode);
    }
}
