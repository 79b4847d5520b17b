/*
 * Reads currency lists from string-array resources and keeps exchange rates as DbCurrencyRate rows
 * in the BudgetRepository session. Each row holds a source code, destination code, rate and date.
 * queryRate turns the newest matching row into a pair for CurrencyConverter: (1, rate) for a
 * direct row and (rate, 1) for a reverse one. insertRate and saveRateIfMissing add rows,
 * deleteRates and clearRates remove them, and getStoredRates keeps only the newest row per
 * currency pair. The instance is a lazily created singleton built from the application context.
 */
package unnamed;

import org.apache.commons.lang3.time.DateUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbCurrencyRate;
import com.ralmetix.budget.base.data.model.DbCurrencyRateDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class CurrencyRepository {

    private static CurrencyRepository instance;

    private final Context context;
    /**
     * Shared by saveRateIfMissing to compute the back-dated time, and overwritten on each call.
     */
    private final Calendar calendar = Calendar.getInstance();

    private CurrencyRepository(Context context) {
        this.context = context;
    }

    public static CurrencyRepository getInstance() {
        if (instance == null) {
            instance = new CurrencyRepository(BudgetApp.getInstance().getContext());
        }
        return instance;
    }

    /**
     * Entries that CurrencyEntry.parse rejects are dropped, so the list can be shorter than the
     * resource array.
     */
    public List getShortCurrencies() {
        List currencies = new ArrayList();
        final String[] items = context.getResources().getStringArray(ArrayIds.currencies_short);
        for (String item : items) {
            CurrencyEntry entry = CurrencyEntry.parse(item);
            if (entry != null) {
                currencies.add(entry);
            }
        }
        return currencies;
    }

    public List getLongCurrencies() {
        List currencies = new ArrayList();
        final String[] items = context.getResources().getStringArray(ArrayIds.currencies_long);
        for (String item : items) {
            CurrencyEntry entry = CurrencyEntry.parse(item);
            if (entry != null) {
                currencies.add(entry);
            }
        }
        return currencies;
    }

    public Collection getStoredRates() {
        final DaoSession session = BudgetRepository.getInstance().getDaoSession();
        List rates = session.getDbCurrencyRateDao().loadAll();
        return distinctLatestRates(rates);
    }

    /**
     * Keeps one row per currency pair in first-seen order. Each rate either replaces its pair's
     * slot with the newer of the two rows or is appended. E.g. rows A→B dated day 1, then C→D,
     * then A→B dated day 3 give [A→B day 3, C→D].
     */
    private List distinctLatestRates(List rates) {
        final List result = new ArrayList();
        boolean merged;
        for (Object rateObj : rates) {
            DbCurrencyRate rate = (DbCurrencyRate)rateObj;
            merged = mergeRate(result, rate);
            if (!merged) {
                result.add(rate);
            }
        }
        return result;
    }

    private boolean mergeRate(List<DbCurrencyRate> rates, DbCurrencyRate rate) {
        for (int i = 0; i < rates.size(); i++) {
            DbCurrencyRate r = rates.get(i);
            if (rate.equal(r.getSourceCurrencyCode(), r.getDestCurrencyCode())) {
                rates.set(i, newerRate(rate, r));
                return true;
            }
        }
        return false;
    }

    private DbCurrencyRate newerRate(DbCurrencyRate rate1, DbCurrencyRate rate2) {
        // On equal dates rate1, the row being merged in, wins.
        return rate1.getDate().before(rate2.getDate()) ? rate2 : rate1;
    }

    /**
     * Searches the long list; an unknown code still yields an entry that uses the code as its name
     * and has 2 digits.
     */
    public CurrencyEntry findCurrency(String code) {
        final String[] items = context.getResources().getStringArray(ArrayIds.currencies_long);
        for (String item : items) {
            final CurrencyEntry entry = CurrencyEntry.parse(item);
            if (entry != null && TextUtils.equals(entry.code, code)) {
                return entry;
            }
        }
        return new CurrencyEntry(code, code, 2);
    }

    public void insertRate(Date date, String sourceCode, String destCode, double rateValue) {
        DbCurrencyRate rate = new DbCurrencyRate();
        // A null date stamps the row with the current time.
        rate.setDate(date != null ? date : new Date());
        rate.setSourceCurrencyCode(sourceCode);
        rate.setDestCurrencyCode(destCode);
        rate.setRate(rateValue);
        final DaoSession session = BudgetRepository.getInstance().getDaoSession();
        session.insert(rate);
    }

    /**
     * Writes only when the date-checked queryRate returns null: it deletes all code1 to code2 rows
     * and inserts one dated a day back. That row is not from today, so a later date-checked lookup
     * still returns null and ExchangeRateFetcher.fetchRate still goes to the network. Lookups that
     * ignore the date, such as CurrencyConverter.findRate, do use the row.
     */
    public void saveRateIfMissing(String code1, String code2, double rate) {
        final Pair rateInfo = queryRate(code1, code2, true);
        if (rateInfo == null) {
            deleteRates(code1, code2);
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            insertRate(calendar.getTime(), code1, code2, rate);
        }
    }

    public String getMainCurrencyCode() {
        final BudgetPreferences preferences = BudgetApp.getInstance().getPreferences();
        // Falls back to the locale-derived default code when no main currency is stored.
        return preferences.getMainCurrencyCode().get(CurrencyConverter.getDefaultCurrencyCode());
    }

    public void clearItem(String currencyItem) {
        final BudgetPreferences preferences = BudgetApp.getInstance().getPreferences();
        ((LocalPreferences)preferences.getLocalPreferences().getMainCurrencyCode().set(currencyItem)).apply();
    }

    /**
     * Loads every rate row, filters them in memory with DbCurrencyRate.equal and deletes each
     * match one at a time.
     */
    private void deleteRates(String code1, String code2) {
        final DaoSession session = BudgetRepository.getInstance().getDaoSession();
        List rates = session.getDbCurrencyRateDao().loadAll();
        for (Object rateObj : rates) {
            DbCurrencyRate rate = (DbCurrencyRate) rateObj;
            if (rate.equal(code1, code2)) {
                session.delete(rate);
            }
        }
    }

    public Pair queryRate(String code1, String code2, boolean checkDate) {
        final DaoSession session;
        try {
            // Any failure to get the session is logged and reported as no rate.
            session = BudgetRepository.getInstance().getDaoSession();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        // Only the newest direct row is fetched: descending date order with limit 1.
        List rates = session.getDbCurrencyRateDao().queryBuilder()
                .where(DbCurrencyRateDao.Properties.SourceCurrencyCode.eq(code1), DbCurrencyRateDao.Properties.DestCurrencyCode.eq(code2))
                .orderDesc(DbCurrencyRateDao.Properties.Date)
                .limit(1)
                .list();

        if (!rates.isEmpty()) {
            DbCurrencyRate rate = (DbCurrencyRate) rates.get(0);
            // With checkDate false the stored date is ignored. With it true, a direct row not from
            // today returns null without trying the reverse direction.
            if (!checkDate || DateUtils.isSameDay(new Date(), rate.getDate())) {
                return new Pair(1d, rate.getRate());
            } else {
                return null;
            }
        }

        // Reached only when no direct row exists; the reverse row's rate goes first, so conversion
        // divides by it.
        rates = session.getDbCurrencyRateDao().queryBuilder()
                .where(DbCurrencyRateDao.Properties.SourceCurrencyCode.eq(code2), DbCurrencyRateDao.Properties.DestCurrencyCode.eq(code1))
                .orderDesc(DbCurrencyRateDao.Properties.Date)
                .limit(1)
                .list();

        if (!rates.isEmpty()) {
            DbCurrencyRate rate = (DbCurrencyRate) rates.get(0);
            if (!checkDate || DateUtils.isSameDay(new Date(), rate.getDate())) {
                return new Pair(rate.getRate(), 1d);
            } else {
                return null;
            }
        }
        return null;
    }

    public void clearRates() {
        final DaoSession session = BudgetRepository.getInstance().getDaoSession();
        session.getDbCurrencyRateDao().deleteAll();
    }
}
