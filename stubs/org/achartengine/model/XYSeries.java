/*
 * Stand-in for AChartEngine's org.achartengine.model.XYSeries (the library is not served): a titled
 * list of x/y points, with the members the app's charts call.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {

    private final String title;
    private final List<double[]> points = new ArrayList<double[]>();

    public XYSeries(String title) {
        this.title = title;
    }

    /**
     * The stand-in draws one y scale; series of every scale number share it.
     */
    public XYSeries(String title, int scaleNumber) {
        this(title);
    }

    public void add(double x, double y) {
        points.add(new double[] { x, y });
    }

    public String getTitle() {
        return title;
    }

    public int getItemCount() {
        return points.size();
    }

    public double getX(int index) {
        return points.get(index)[0];
    }

    public double getY(int index) {
        return points.get(index)[1];
    }
}
