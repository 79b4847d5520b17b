/*
 * Holds the list of saved operation filters and the one currently applied. The list is loaded from
 * FilterStorage on first use and then kept in memory. saveFilter and removeFilter change that
 * cached list and then write the whole list back. A process-wide instance is created lazily from
 * the application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class FilterManager {

    private volatile OperationFilter currentFilter;
    /**
     * True after setCurrentFilter, even when the filter passed is null; removeFilter clears it
     * when it drops the current filter.
     */
    private volatile boolean filterSet;

    private final FilterStorage storage = new FilterStorage();
    private final Context context;
    private List filters;

    private static volatile FilterManager instance;

    public FilterManager(Context context) {
        this.context = context;
    }

    public static FilterManager getInstance() {
        if (instance == null) {
            instance = new FilterManager(BudgetApp.getInstance().getContext());
        }
        return instance;
    }

    public OperationFilter getCurrentFilter() {
        return currentFilter;
    }

    public void setCurrentFilter(OperationFilter currentFilter) {
        this.currentFilter = currentFilter;
        filterSet = true;
    }

    public boolean isFilterSet() {
        return filterSet;
    }

    public void setFilterSet(boolean filterSet) {
        this.filterSet = filterSet;
    }

    public List<OperationFilter> getFilters() {
        if (filters == null) {
            filters = storage.loadFilters(context);
        }
        return filters;
    }

    /**
     * Filters are keyed by name: a filter whose name already exists replaces that entry in place,
     * otherwise it is appended.
     */
    public void saveFilter(OperationFilter newFilter) {
        boolean found = false;
        final List filters = getFilters();
        OperationFilter filter;
        for (int i = 0; i < filters.size(); i++) {
            filter = (OperationFilter)filters.get(i);
            if (TextUtils.equals(filter.name, newFilter.name)) {
                filters.set(i, newFilter);
                found = true;
                break;
            }
        }
        if (!found) {
            filters.add(newFilter);
        }
        persistFilters();
    }

    private void persistFilters() {
        storage.saveFilters(getFilters(), context);
    }

    public void removeFilter(int index) {
        final List filters = getFilters();
        // An out-of-range index is ignored and nothing is written.
        if (index < 0 || index >= filters.size()) {
            return;
        }

        final OperationFilter filter = (OperationFilter)filters.remove(index);
        // Compared by name, so removing a filter with the current filter's name also clears the
        // current filter.
        if (currentFilter != null && TextUtils.equals(currentFilter.name, filter.name)) {
            currentFilter = null;
            setFilterSet(false);
        }
        persistFilters();
    }
}
