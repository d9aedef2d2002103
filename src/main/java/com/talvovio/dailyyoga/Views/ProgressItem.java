/*
 * Holds one progress segment: a percentage value and its color.
 */
package com.talvovio.dailyyoga.Views;

public class ProgressItem {

    public  float progressItemPercentage;
    public int color;
}
