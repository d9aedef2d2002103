package com.talvovio.dailyyoga.SpeedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the weight gauge: holds the maximum, the current value (kept within 0..max) and how the
 * unit label is placed. The unit is shared by every gauge.
 */
public abstract class Gauge extends View {

    public static String unit = "kg";

    private int maxSpeed = 100;
    private float speed = 0;
    private boolean unitUnderSpeedText = false;

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Sets the top of the scale and clamps the current value into the new range.
     */
    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = Math.max(maxSpeed, 0);
        setSpeedAt(speed);
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Jumps to the value, clamped to 0..max.
     */
    public void setSpeedAt(float speed) {
        this.speed = Math.max(0, Math.min(speed, maxSpeed));
        invalidate();
    }

    /**
     * Moves to the value. There is no animation, so this is the same as setSpeedAt.
     */
    public void speedTo(float speed) {
        setSpeedAt(speed);
    }

    public boolean isUnitUnderSpeedText() {
        return unitUnderSpeedText;
    }

    /**
     * True draws the unit on a line under the number, false draws it beside the number.
     */
    public void setUnitUnderSpeedText(boolean unitUnderSpeedText) {
        this.unitUnderSpeedText = unitUnderSpeedText;
        invalidate();
    }
}
