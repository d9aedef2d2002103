/*
 * Draws the gauge from Gauge's stored value and maximum on each onDraw: a grey half circle as the
 * track, then a coloured arc over it sized by value over max, then the rounded value with the
 * shared unit. The Paint objects are built once in init, with stroke and text sizes scaled by
 * screen density, and reused. The oval is refitted to the padded bounds on every draw, so size
 * changes need no extra handling.
 */
package com.talvovio.dailyyoga.SpeedView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.talvovio.dailyyoga.R;

/**
 * Half-circle gauge: a grey track, a colorPrimary arc for value/max, and the value as a whole
 * number with Gauge.unit.
 */
public class SpeedView extends Gauge {

    private Paint trackPaint, arcPaint, textPaint;
    private RectF oval = new RectF();

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(12 * density);
        trackPaint.setColor(Color.LTGRAY);

        arcPaint = new Paint(trackPaint);
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // Half the stroke is inset on each side because a stroke is centred on its path and would
        // otherwise be clipped at the edges.
        float left = getPaddingLeft() + stroke / 2;
        float right = getWidth() - getPaddingRight() - stroke / 2;
        float bottom = getHeight() - getPaddingBottom() - stroke / 2;
        // The half circle is as wide as the view allows and no taller than its height.
        float radius = Math.max(0, Math.min((right - left) / 2, bottom - getPaddingTop() - stroke / 2));
        float cx = (left + right) / 2;
        // The circle is centred on the bottom edge, so only its upper half lies inside the view.
        oval.set(cx - radius, bottom - radius, cx + radius, bottom + radius);

        canvas.drawArc(oval, 180, 180, false, trackPaint);
        // A max of 0 would divide by zero, so the arc is empty then; for example, 70 of 400 sweeps
        // 180 × 0.175 = 31.5 degrees.
        float fraction = getMaxSpeed() > 0 ? getSpeed() / getMaxSpeed() : 0;
        canvas.drawArc(oval, 180, 180 * fraction, false, arcPaint);

        String number = String.valueOf(Math.round(getSpeed()));
        if (isUnitUnderSpeedText()) {
            canvas.drawText(number, cx, bottom - textPaint.getTextSize(), textPaint);
            canvas.drawText(unit, cx, bottom, textPaint);
        } else {
            canvas.drawText(number + " " + unit, cx, bottom, textPaint);
        }
    }
}
