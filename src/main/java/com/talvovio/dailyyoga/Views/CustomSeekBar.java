package com.talvovio.dailyyoga.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Seek bar drawn as coloured bands, one per ProgressItem, with a label at the end of each band.
 * The thumb marks the current progress on top.
 */
public class CustomSeekBar extends SeekBar {

    private ArrayList<ProgressItem> mProgressItemsList = new ArrayList<>();
    private String[] labels = new String[0];
    private Paint bandPaint, labelPaint;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        bandPaint = new Paint();
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void initData(ArrayList<ProgressItem> progressItemsList, String[] labels) {
        this.mProgressItemsList = progressItemsList;
        this.labels = labels;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        // The bands fill the upper part; the labels go in the strip below them.
        float labelHeight = labelPaint.getTextSize() + 2;
        float bandBottom = Math.max(top, bottom - labelHeight);

        float start = left;
        for (int i = 0; i < mProgressItemsList.size(); i++) {
            ProgressItem item = mProgressItemsList.get(i);
            float end = start + width * item.progressItemPercentage / 100;
            bandPaint.setColor(ContextCompat.getColor(getContext(), item.color));
            canvas.drawRect(start, top, end, bandBottom, bandPaint);

            if (labels != null && i < labels.length) {
                // Kept inside the view so the last label is not cut off.
                float textWidth = labelPaint.measureText(labels[i]);
                float x = Math.min(end - textWidth / 2, getWidth() - textWidth);
                canvas.drawText(labels[i], Math.max(0, x), bottom - 2, labelPaint);
            }
            start = end;
        }
        super.onDraw(canvas);
    }
}
