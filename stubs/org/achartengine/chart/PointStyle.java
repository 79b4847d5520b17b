/*
 * Stand-in for AChartEngine's org.achartengine.chart.PointStyle (the library is not served): the
 * marker drawn at each point of a line series; the app names only CIRCLE.
 */
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
