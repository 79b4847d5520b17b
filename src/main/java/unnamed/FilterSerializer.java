/*
 * Converts an OperationFilter to and from a JSON object for the saved filter file. Both directions
 * use the same keys. The type-0 category ids go under expenses and the type-1 ids under income.
 * Dates are written as epoch milliseconds and the period as its enum constant name, so fromJson
 * reads back what toJson writes.
 */
package unnamed;

import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class FilterSerializer {

    public OperationFilter fromJson(JsonObject json) {
        final OperationFilter filter = new OperationFilter();

        // name, dateType and the four flag-and-array pairs are required: if one is missing, get
        // returns null and the next call throws. fromDate and toDate are optional.
        filter.name = json.get("name").getAsString();
        // dateType must match a DateFilterType constant name, otherwise valueOf throws
        // IllegalArgumentException.
        filter.period = DateFilterType.valueOf(json.get("dateType").getAsString());
        if (json.has("fromDate")) {
            filter.startDate = new Date(json.get("fromDate").getAsLong());
        }
        if (json.has("toDate")) {
            filter.endDate = new Date(json.get("toDate").getAsLong());
        }

        filter.typeFilterEnabled = json.get("filterOperationTypes").getAsBoolean();
        final JsonArray types = json.get("operationTypes").getAsJsonArray();
        for (JsonElement element : types) {
            try {
                // Type elements that cannot be read as int are skipped one by one; account and
                // category ids have no such guard, so one bad id fails the whole filter.
                filter.types.add(element.getAsInt());
            } catch (Exception ex) {

            }
        }

        filter.accountFilterEnabled = json.get("filterAccounts").getAsBoolean();
        final JsonArray accountIds = json.get("accounts").getAsJsonArray();
        for (JsonElement element : accountIds) {
            filter.accountIds.add(element.getAsLong());
        }

        filter.categoryFilterForType0 = json.get("filterExpenses").getAsBoolean();
        JsonArray jsonCategories = json.get("expenses").getAsJsonArray();
        for (JsonElement element : jsonCategories) {
            filter.categoryIdsForType0.add(element.getAsLong());
        }

        filter.categoryFilterForType1 = json.get("filterIncome").getAsBoolean();
        jsonCategories = json.get("income").getAsJsonArray();
        for (JsonElement element : jsonCategories) {
            filter.categoryIdsForType1.add(element.getAsLong());
        }
        return filter;
    }

    public JsonObject toJson(OperationFilter filter) {
        final JsonObject jsonFilter = new JsonObject();
        jsonFilter.addProperty("name", filter.name);
        // Writes the constant name, the form valueOf expects when the filter is read back.
        jsonFilter.addProperty("dateType", filter.period.toString());
        if (filter.startDate != null) {
            // Dates are written only when set, so a reloaded filter keeps null for an unset date.
            jsonFilter.addProperty("fromDate", filter.startDate.getTime());
        }
        if (filter.endDate != null) {
            jsonFilter.addProperty("toDate", filter.endDate.getTime());
        }
        jsonFilter.addProperty("filterOperationTypes", filter.typeFilterEnabled);
        final JsonArray types = new JsonArray();
        for (Integer type : filter.types) {
            types.add(new JsonPrimitive(type));
        }
        jsonFilter.add("operationTypes", types);

        jsonFilter.addProperty("filterAccounts", filter.accountFilterEnabled);
        final JsonArray accountIds = new JsonArray();
        for (Long id : filter.accountIds) {
            accountIds.add(new JsonPrimitive(id));
        }
        jsonFilter.add("accounts", accountIds);

        jsonFilter.addProperty("filterExpenses", filter.categoryFilterForType0);
        JsonArray jsonCategories = new JsonArray();
        for (Long id : filter.categoryIdsForType0) {
            jsonCategories.add(new JsonPrimitive(id));
        }
        jsonFilter.add("expenses", jsonCategories);

        jsonFilter.addProperty("filterIncome", filter.categoryFilterForType1);
        jsonCategories = new JsonArray();
        for (Long id : filter.categoryIdsForType1) {
            jsonCategories.add(new JsonPrimitive(id));
        }
        jsonFilter.add("income", jsonCategories);

        return jsonFilter;
    }
}
