/*
 * Loads operations newest first in a window that grows by 50 rows and turns them into date groups
 * for the list. load must be called first, since reload and loadMore reuse the query it builds.
 * Each load replaces the whole group list. When a filter is active, rows are filtered and totalled
 * before grouping; otherwise they are grouped directly.
 */
package unnamed;

import org.apache.commons.lang3.time.DateUtils;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * Manages paging of the operations list and other related functions.
 */
public class OperationPager {

    /**
     * Holds OperationGroup objects, rebuilt from scratch on each apply.
     */
    private final List items;
    private boolean moreAvailable;
    /**
     * Net of filtered incomes minus expenses in the main currency. It is set only when a filter is
     * applied, so otherwise it keeps its last value.
     */
    private double total;
    /**
     * The row limit the query asks for. It starts at 50, grows by 50 on each loadMore and never
     * shrinks.
     */
    private int pageSize;
    private QueryBuilder query;

    public OperationPager() {
        this.items = new ArrayList<>();
        this.pageSize = 50;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    public double getTotal() {
        return total;
    }

    public List getItems() {
        return items;
    }

    /**
     * Reruns the stored query with its last limit; before load, query is null and this throws.
     */
    public void reload() {
        List result = query.list();
        applyItems(result);
    }

    /**
     * Fetches the whole enlarged window again rather than only the new rows; after two calls the
     * limit is 150.
     */
    public void loadMore() {
        pageSize += 50;
        List result = query.limit(pageSize).list();
        applyItems(result);
    }

    /**
     * Starts from the current pageSize, so calling load after loadMore keeps the larger window.
     */
    public void load(DaoSession session) {
        query = session
                .getDbOperationDao()
                .queryBuilder()
                .limit(pageSize)
                .orderDesc(DbOperationDao.Properties.Date);
        List result = query.list();
        applyItems(result);
    }

    private void applyItems(List result) {
        // A full window is taken as a sign of more rows, counted before any filter drops some. A
        // total of exactly pageSize rows reports more even though the next load adds nothing.
        moreAvailable = result.size() == pageSize;
        items.clear();
        // An empty result returns before applyFilter runs, so total keeps its previous value.
        if (result.isEmpty()) return;
        FilterManager filterManager = FilterManager.getInstance();
        OperationFilter filter = filterManager.getCurrentFilter();
        boolean filterSet = filterManager.isFilterSet();
        // The filter sees only the loaded window, so matches beyond the limit appear only after
        // loadMore.
        if (filterSet && filter != null) {
            applyFilter(filter, result);
        } else {
            groupByDate(result);
        }
    }

    /**
     * Relies on the order of the result. A new group starts whenever the day differs from the
     * previous group's date, so out-of-order rows can give the same date several groups.
     */
    private void groupByDate(List result) {
        // Read once per grouping, so every group is compared with the same moment.
        Date today = new Date();
        OperationGroup currentGroup = null;
        for (DbOperation operation : (List<DbOperation>) result) {
            OperationItem item = OperationItem.fromOperation(operation);
            currentGroup = addToGroup(item, currentGroup, today);
        }
    }

    /**
     * Starts a new group when there is none yet or when the item's day differs from the current
     * group's. The group date is a copy of the item's date, so later changes to the item's Date
     * object do not move the group. It returns the group that the next item continues with.
     */
    private OperationGroup addToGroup(OperationItem item, OperationGroup currentGroup, Date today) {
        Date currentDate = currentGroup == null ? null : currentGroup.getDate();
        if (currentDate == null || !DateUtils.isSameDay(currentDate, item.date)) {
            Date groupDate = new Date(item.date.getTime());
            Context context = BudgetApp.getInstance().getContext();
            String groupLabel;
            // The group on the same day as now is labelled with the today string instead of a
            // formatted date.
            if (DateUtils.isSameDay(groupDate, today)) {
                groupLabel = context.getString(StringIds.today_label);
            } else {
                java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
                groupLabel = dateFormat.format(groupDate);
            }
            currentGroup = new OperationGroup(groupLabel, groupDate);
            items.add(currentGroup);
        }
        currentGroup.addItem(item);
        return currentGroup;
    }

    /**
     * Calls resolveDates before matching and skips null rows. Expenses subtract and incomes add,
     * while transfers pass the filter without changing the total. For example, an income of 100
     * and an expense of 30, both in the main currency, give a total of 70.
     */
    private void applyFilter(OperationFilter filter, List result) {
        filter.resolveDates();
        String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
        List filtered = new ArrayList<>();
        double total = 0;
        for (DbOperation operation : (List<DbOperation>) result) {
            if (operation != null && filter.matches(operation)) {
                filtered.add(operation);
                // Without a source account the amount counts in the main currency, as OperationItem
                // shows it.
                String sourceCurrency = operation.getSourceAccount() != null
                        ? operation.getSourceAccount().getCurrencyCode() : mainCurrencyCode;
                double amount = operation.getAmount();
                if (!TextUtils.equals(sourceCurrency, mainCurrencyCode)) {
                    amount = CurrencyConverter.convertByCodes(amount, sourceCurrency, mainCurrencyCode);
                }
                switch (operation.getType()) {
                    case 0:
                        total -= amount;
                        break;
                    case 1:
                        total += amount;
                        break;
                }
            }
        }
        this.total = total;
        groupByDate(filtered);
    }
}
