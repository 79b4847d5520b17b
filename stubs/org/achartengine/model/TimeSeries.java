/*
 * Stand-in for AChartEngine's org.achartengine.model.TimeSeries (the library is not served): an
 * XYSeries whose x values are dates, kept as their milliseconds.
 */
package org.achartengine.model;

import java.util.Date;

public class TimeSeries extends XYSeries {

    public TimeSeries(String title) {
        super(title);
    }

    public void add(Date x, double y) {
        add((double) x.getTime(), y);
    }
}
