// Small working replacement for the segmented progress bar library's SegmentedProgressBar:
// draws segmentCount segments side by side with small gaps, the completed ones in the fill
// colour and the rest in light grey.
package com.carlosmuvi.segmentedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SegmentedProgressBar extends View {

    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private int segmentCount;
    private int completedSegments;
    private int fillColor = Color.DKGRAY;

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 4 * getResources().getDisplayMetrics().density;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        invalidate();
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        invalidate();
    }

    public void setCompletedSegments(int completedSegments) {
        this.completedSegments = completedSegments;
        invalidate();
    }

    public void pause() {
        // This bar has no running animation, so there is nothing to stop.
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segmentCount <= 0) {
            return;
        }
        float segmentWidth = (getWidth() - gap * (segmentCount - 1)) / segmentCount;
        float left = 0;
        for (int i = 0; i < segmentCount; i++) {
            paint.setColor(i < completedSegments ? fillColor : EMPTY_COLOR);
            canvas.drawRect(left, 0, left + segmentWidth, getHeight(), paint);
            left += segmentWidth + gap;
        }
    }
}
