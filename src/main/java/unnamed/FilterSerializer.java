package unnamed;

import java.util.Date;

public class FilterSerializer {

    /**
     * Key names must match toJson. Dates are epoch milliseconds, and a missing fromDate or toDate
     * leaves that date unset.
     */
    public OperationFilter fromJson(sd json) {
        final OperationFilter filter = new OperationFilter();

        filter.name = json.b("name").b();
        // dateType must be an exact DateFilterType constant name; otherwise valueOf throws
        // IllegalArgumentException.
        filter.period = DateFilterType.valueOf(json.b("dateType").b());
        if (json.a("fromDate")) {
            filter.startDate = new Date(json.b("fromDate").d());
        }
        if (json.a("toDate")) {
            filter.endDate = new Date(json.b("toDate").d());
        }

        filter.typeFilterEnabled = json.b("filterOperationTypes").f();
        final ry types = json.b("operationTypes").l();
        for (sa element : types) {
            // An operation type element that cannot be read is skipped. Account and category
            // elements get no such guard, so a bad one throws.
            try {
                filter.types.add(element.e());
            } catch (Exception ex) {

            }
        }

        filter.accountFilterEnabled = json.b("filterAccounts").f();
        final ry accountIds = json.b("accounts").l();
        for (sa element : accountIds) {
            filter.accountIds.add(element.d());
        }

        filter.categoryFilterForType0 = json.b("filterExpenses").f();
        ry jsonCategories = json.b("expenses").l();
        for (sa element : jsonCategories) {
            filter.categoryIdsForType0.add(element.d());
        }

        filter.categoryFilterForType1 = json.b("filterIncome").f();
        jsonCategories = json.b("income").l();
        for (sa element : jsonCategories) {
            filter.categoryIdsForType1.add(element.d());
        }
        return filter;
    }

    /**
     * Writes the fields fromJson reads, omitting null dates so they are read back as unset.
     */
    public sd toJson(OperationFilter filter) {
        final sd jsonFilter = new sd();
        jsonFilter.a("name", filter.name);
        jsonFilter.a("dateType", filter.period.toString());
        if (filter.startDate != null) {
            jsonFilter.a("fromDate", filter.startDate.getTime());
        }
        if (filter.endDate != null) {
            jsonFilter.a("toDate", filter.endDate.getTime());
        }
        jsonFilter.a("filterOperationTypes", filter.typeFilterEnabled);
        final ry types = new ry();
        for (Integer type : filter.types) {
            types.a(new sg(type));
        }
        jsonFilter.a("operationTypes", types);

        jsonFilter.a("filterAccounts", filter.accountFilterEnabled);
        final ry accountIds = new ry();
        for (Long id : filter.accountIds) {
            accountIds.a(new sg(id));
        }
        jsonFilter.a("accounts", accountIds);

        jsonFilter.a("filterExpenses", filter.categoryFilterForType0);
        ry jsonCategories = new ry();
        for (Long id : filter.categoryIdsForType0) {
            jsonCategories.a(new sg(id));
        }
        jsonFilter.a("expenses", jsonCategories);

        jsonFilter.a("filterIncome", filter.categoryFilterForType1);
        jsonCategories = new ry();
        for (Long id : filter.categoryIdsForType1) {
            jsonCategories.a(new sg(id));
        }
        jsonFilter.a("income", jsonCategories);

        return jsonFilter;
    }
}
