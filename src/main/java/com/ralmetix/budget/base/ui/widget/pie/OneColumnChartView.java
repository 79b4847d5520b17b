package com.ralmetix.budget.base.ui.widget.pie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PieChartData;
import unnamed.PieSlice;

/**
 * Draws the slices of a PieChartData as one column split into parts, each as long as the slice's
 * share in percent (PieChartData.computePercentages), in the slice's colour. The column runs along
 * the view's longer side: left to right when wide, bottom to top when tall.
 */
public class OneColumnChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieChartData data;

    public OneColumnChartView(Context context, AttributeSet attrs) {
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
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        boolean wide = right - left >= bottom - top;
        float length = wide ? right - left : bottom - top;
        float position = 0;
        for (PieSlice slice : data.getSlices()) {
            // NaN (all values zero) and empty parts draw nothing.
            if (slice.angle > 0) {
                float part = (float) (length * slice.angle / 100);
                paint.setColor(slice.color);
                if (wide) {
                    canvas.drawRect(left + position, top, left + position + part, bottom, paint);
                } else {
                    canvas.drawRect(left, bottom - position - part, right, bottom - position, paint);
                }
                position += part;
            }
        }
    }
}
