/*
 * Holds static values shared across the app: the private preferences file name and the keys saved
 * in it, the asset folder and extension for exercise GIFs, a 12-hour time pattern with AM/PM
 * marker, and unit keys with their defaults.
 */
package com.talvovio.dailyyoga;

import java.text.SimpleDateFormat;

public class Constants {
    static String MY_PREF="my_prefs";
    static String LEVEL_TYPE="level_type";
    static String REST_TIME = "restTime";
    static String COUNT_DOWN_TIME = "countDownTime";
    static String isSound="isSound";
    static String isMute="isMute";

    public static String ASSET_GIF_PATH = "file:///android_asset/gifs/";
    public static String EXTENSION = ".gif";

    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
    static String ISIN="inIn";
    static String ISKG="inKg";
    static int DEFAULT_KG=50;
    static float DEFAULT_METER=1.524f;
    static String BMI="bmi";
    static String KG="KG";
    static String METER="METER";
}
