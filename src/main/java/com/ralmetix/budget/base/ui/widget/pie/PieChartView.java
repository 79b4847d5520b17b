package com.ralmetix.budget.base.ui.widget.pie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PieChartData;
import unnamed.PieSlice;

/**
 * Draws the slices of a PieChartData as a pie: one arc per slice, clockwise from the top, each as
 * wide as the slice's angle in degrees (PieChartData.computeAngles), in the slice's colour.
 */
public class PieChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieChartData data;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPieInfo(PieChartData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        float start = -90;
        for (PieSlice slice : data.getSlices()) {
            // NaN (all values zero) and empty slices draw nothing.
            if (slice.angle > 0) {
                paint.setColor(slice.color);
                canvas.drawArc(bounds, start, (float) slice.angle, true, paint);
                start += (float) slice.angle;
            }
        }
    }
}
