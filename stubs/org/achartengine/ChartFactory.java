/*
 * Stand-in for AChartEngine's org.achartengine.ChartFactory (the library is not served): builds the
 * chart view for a dataset and its renderer.
 */
package org.achartengine;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    /**
     * Every series drawn as a line, x values read as dates in the given pattern (the device's
     * short date format when the pattern is null or empty).
     */
    public static GraphicalView getTimeChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, String format) {
        DateFormat dateFormat = (format == null || format.length() == 0)
                ? android.text.format.DateFormat.getDateFormat(context)
                : new SimpleDateFormat(format);
        return new GraphicalView(context, dataset, renderer, null, dateFormat);
    }

    /**
     * Each series drawn as its entry in types says, "Bar" or "Line", in series order.
     */
    public static GraphicalView getCombinedXYChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, String[] types) {
        return new GraphicalView(context, dataset, renderer, types, null);
    }
}
