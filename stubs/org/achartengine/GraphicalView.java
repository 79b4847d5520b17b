/*
 * Stand-in for AChartEngine's org.achartengine.GraphicalView (the library is not served): a plain
 * View that draws the series it is handed, scaled to the view: bars and lines with their point
 * markers, values and filled areas, a grid, axis labels and a legend.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Map;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Chart view built by ChartFactory. onDraw fills the margins and sets the plot area from the label
 * and legend text sizes. It skips drawing when that area is empty or there are no points.
 * Otherwise it computes the data bounds, with bars reaching zero and a span of 0 widened by 1 each
 * way. It then draws the grid and labels, each series (bars or a line path) and the legend, in
 * that order.
 */
public class GraphicalView extends View {

    private static final int Y_LABELS = 5;

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    /** "Bar" or "Line" per series; null draws lines only. */
    private final String[] types;
    /** Formats x labels as dates when not null. */
    private final DateFormat dateFormat;
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance();
    private final Paint paint = new Paint();

    private float left, top, right, bottom;
    private double minX, maxX, minY, maxY;

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
            String[] types, DateFormat dateFormat) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        this.types = types;
        this.dateFormat = dateFormat;
        numberFormat.setMaximumFractionDigits(2);
    }

    private int seriesCount() {
        return Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
    }

    private boolean isBar(int index) {
        return types != null && index < types.length && "Bar".equals(types[index]);
    }

    /** In x units: the set width, else one unit shared with the spacing. */
    private double barWidth() {
        return renderer.getBarWidth() > 0 ? renderer.getBarWidth() : 1 / (1 + renderer.getBarSpacing());
    }

    private float toX(double x) {
        return (float) (left + (x - minX) * (right - left) / (maxX - minX));
    }

    private float toY(double y) {
        return (float) (bottom - (y - minY) * (bottom - top) / (maxY - minY));
    }

    /** Bounds of every point (bars reach 0) and text label; false when there is nothing to draw. */
    private boolean computeBounds() {
        minX = minY = Double.MAX_VALUE;
        maxX = maxY = -Double.MAX_VALUE;
        double half = barWidth() / 2;
        for (int s = 0; s < seriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            boolean bar = isBar(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                double x = series.getX(i);
                double y = series.getY(i);
                minX = Math.min(minX, bar ? x - half : x);
                maxX = Math.max(maxX, bar ? x + half : x);
                minY = Math.min(minY, bar ? Math.min(y, 0) : y);
                maxY = Math.max(maxY, bar ? Math.max(y, 0) : y);
            }
        }
        for (double x : renderer.getXTextLabels().keySet()) {
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
        }
        if (minX > maxX || minY > maxY) {
            return false;
        }
        if (minX == maxX) {
            minX -= 1;
            maxX += 1;
        }
        if (minY == maxY) {
            minY -= 1;
            maxY += 1;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(renderer.isAntialiasing());
        paint.setColor(renderer.getMarginsColor());
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        float labelSize = renderer.getLabelsTextSize();
        float legendSize = renderer.isShowLegend() ? renderer.getLegendTextSize() : 0;
        left = labelSize * 5;
        top = labelSize;
        right = getWidth() - labelSize * 2;
        bottom = getHeight() - labelSize * 2 - legendSize * 2;
        if (right <= left || bottom <= top || !computeBounds()) {
            return;
        }
        paint.setColor(renderer.getBackgroundColor());
        canvas.drawRect(left, top, right, bottom, paint);

        drawGridAndLabels(canvas, labelSize);
        for (int s = 0; s < seriesCount(); s++) {
            drawSeries(canvas, dataset.getSeriesAt(s), renderer.getSeriesRendererAt(s), isBar(s));
        }
        if (renderer.isShowLegend()) {
            drawLegend(canvas, legendSize);
        }
    }

    private void drawGridAndLabels(Canvas canvas, float labelSize) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(labelSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_LABELS; i++) {
            double value = minY + (maxY - minY) * i / Y_LABELS;
            drawMark(canvas, left, toY(value), right, toY(value));
            if (renderer.isShowLabels()) {
                paint.setColor(renderer.getYLabelsColor(0));
                canvas.drawText(numberFormat.format(value), left - 4, toY(value) + labelSize / 3, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        int count = renderer.getXLabels();
        for (int i = 0; i < count; i++) {
            double value = count == 1 ? (minX + maxX) / 2 : minX + (maxX - minX) * i / (count - 1);
            drawXLabel(canvas, value, dateFormat != null
                    ? dateFormat.format(new Date((long) value)) : numberFormat.format(value), labelSize);
        }
        for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
            drawXLabel(canvas, label.getKey(), label.getValue(), labelSize);
        }
        paint.setColor(renderer.getAxesColor());
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
    }

    private void drawXLabel(Canvas canvas, double x, String text, float labelSize) {
        drawMark(canvas, toX(x), top, toX(x), bottom);
        if (renderer.isShowLabels()) {
            paint.setColor(renderer.getLabelsColor());
            canvas.drawText(text, toX(x), bottom + labelSize * 1.5f, paint);
        }
    }

    /** A grid line when the grid is shown. */
    private void drawMark(Canvas canvas, float x1, float y1, float x2, float y2) {
        if (renderer.isShowGrid()) {
            paint.setColor(renderer.getAxesColor());
            paint.setAlpha(80);
            canvas.drawLine(x1, y1, x2, y2, paint);
            paint.setAlpha(255);
        }
    }

    private void drawSeries(Canvas canvas, XYSeries series, XYSeriesRenderer style, boolean bar) {
        int n = series.getItemCount();
        if (n == 0) {
            return;
        }
        paint.setColor(style.getColor());
        paint.setStyle(Paint.Style.FILL);
        if (bar) {
            double half = barWidth() / 2;
            for (int i = 0; i < n; i++) {
                double y = series.getY(i);
                canvas.drawRect(toX(series.getX(i) - half), toY(Math.max(y, 0)),
                        toX(series.getX(i) + half), toY(Math.min(y, 0)), paint);
            }
        } else {
            Path line = new Path();
            line.moveTo(toX(series.getX(0)), toY(series.getY(0)));
            for (int i = 1; i < n; i++) {
                line.lineTo(toX(series.getX(i)), toY(series.getY(i)));
            }
            // Each fill is drawn from the line down to the plot's bottom, whatever its type.
            // AChartEngine fills by the type each fill was given, such as above or below the line.
            for (XYSeriesRenderer.FillOutsideLine fill : style.getFillOutsideLine()) {
                Path area = new Path(line);
                area.lineTo(toX(series.getX(n - 1)), bottom);
                area.lineTo(toX(series.getX(0)), bottom);
                area.close();
                paint.setColor(fill.getColor());
                canvas.drawPath(area, paint);
            }
            paint.setColor(style.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.getLineWidth());
            canvas.drawPath(line, paint);
            // Only circle markers are drawn here. AChartEngine also draws its other point styles,
            // such as square, triangle, diamond and X.
            if (style.getPointStyle() == PointStyle.CIRCLE) {
                paint.setStyle(style.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                for (int i = 0; i < n; i++) {
                    canvas.drawCircle(toX(series.getX(i)), toY(series.getY(i)), renderer.getPointSize(), paint);
                }
            }
        }
        if (style.isDisplayChartValues()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(style.getChartValuesTextSize());
            for (int i = 0; i < n; i++) {
                canvas.drawText(numberFormat.format(series.getY(i)), toX(series.getX(i)),
                        toY(series.getY(i)) - renderer.getPointSize() - 2, paint);
            }
        }
    }

    /** One colour swatch and title per series, in a row under the x labels. */
    private void drawLegend(Canvas canvas, float size) {
        float x = left;
        float y = getHeight() - size / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < seriesCount(); s++) {
            paint.setColor(renderer.getSeriesRendererAt(s).getColor());
            canvas.drawRect(x, y - size, x + size, y, paint);
            x += size * 1.5f;
            String title = dataset.getSeriesAt(s).getTitle();
            paint.setColor(renderer.getLabelsColor());
            canvas.drawText(title, x, y, paint);
            x += paint.measureText(title) + size;
        }
    }
}
