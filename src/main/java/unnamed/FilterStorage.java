/*
 * Saves operation filters as one JSON array in the app-private file filters.json, using
 * FilterSerializer for each element. saveFilters rewrites the whole file. loadFilters parses it
 * back and returns three default filters when reading or parsing fails.
 */
package unnamed;

import org.apache.commons.io.IOUtils;
import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class FilterStorage {

    private final FilterSerializer serializer = new FilterSerializer();

    public void saveFilters(List filters, Context context) {
        final JsonArray jsonArray = new JsonArray();
        for (Object filterObj : filters) {
            final OperationFilter filter = (OperationFilter) filterObj;
            jsonArray.add(serializer.toJson(filter));
        }

        final String json = jsonArray.toString();
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput("filters.json", Context.MODE_PRIVATE);
            // Write errors are only logged, so callers get no sign that the file was not updated.
            IOUtils.write(json, fos);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            IOUtils.closeQuietly(fos);
        }
    }

    public List loadFilters(Context context) {
        final JsonParser parser = new JsonParser();
        List filterSet;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput("filters.json");
            JsonElement jsonElement = parser.parse(new InputStreamReader(fis));
            filterSet = parseFilters(jsonElement.getAsJsonArray());
        } catch (Exception e) {
            e.printStackTrace();
            filterSet = defaultFilters(context);
        } finally {
            IOUtils.closeQuietly(fis);
        }
        return filterSet;
    }

    /**
     * Today, current week and current period filters, named from string resources; every other
     * field keeps the OperationFilter default.
     */
    private List defaultFilters(Context context) {
        List filters = new ArrayList();

        OperationFilter today = new OperationFilter();
        today.period = DateFilterType.TODAY;
        today.name = context.getString(StringIds.today_label);
        filters.add(today);

        OperationFilter week = new OperationFilter();
        week.period = DateFilterType.CURRENT_WEEK;
        week.name = context.getString(StringIds.this_week_filter_name);
        filters.add(week);

        OperationFilter month = new OperationFilter();
        month.period = DateFilterType.CURRENT_PERIOD;
        month.name = context.getString(StringIds.this_month_filter_name);
        filters.add(month);

        return filters;
    }

    /**
     * Each element must be a JSON object; anything else throws and sends loadFilters to the
     * defaults.
     */
    private List parseFilters(JsonArray array) {
        JsonObject obj;
        List filters = new ArrayList();
        for (JsonElement element : array) {
            obj = element.getAsJsonObject();
            final OperationFilter filter = serializer.fromJson(obj);
            filters.add(filter);
        }
        return filters;
    }
}
