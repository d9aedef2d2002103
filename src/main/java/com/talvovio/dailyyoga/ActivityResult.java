/*
 * Shows the screen that follows a workout: the exercise count and elapsed time from the launching
 * intent, a weight gauge with a seek bar, weight and height fields with unit toggles, and a
 * colored BMI bar with a category label. Weight and height live in SharedPreferences: weight
 * always in kilograms under KG, height in meters under METER, with ISKG and ISIN choosing the
 * displayed units. onCreate fills the fields and gauge from these values. The calculate button
 * validates the edited fields, writes them back and calls calculateBMI, which stores the new BMI
 * and hands off to setBmiData for the bar and label. Banner and interstitial ads are created in
 * onCreate and released in onPause and onDestroy.
 */
package com.talvovio.dailyyoga;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovio.dailyyoga.SpeedView.Gauge;
import com.talvovio.dailyyoga.SpeedView.SpeedView;
import com.talvovio.dailyyoga.Views.CustomSeekBar;
import com.talvovio.dailyyoga.Views.ProgressItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import static com.talvovio.dailyyoga.ActivityCalender.cmToMeter;
import static com.talvovio.dailyyoga.ActivityCalender.feetAndInchToMeter;
import static com.talvovio.dailyyoga.ActivityCalender.kgToPound;
import static com.talvovio.dailyyoga.ActivityCalender.meterToCm;
import static com.talvovio.dailyyoga.ActivityCalender.meterToInchAndFeet;
import static com.talvovio.dailyyoga.ActivityCalender.poundToKg;
import static com.talvovio.dailyyoga.Constants.BMI;
import static com.talvovio.dailyyoga.Constants.DEFAULT_KG;
import static com.talvovio.dailyyoga.Constants.DEFAULT_METER;
import static com.talvovio.dailyyoga.Constants.ISIN;
import static com.talvovio.dailyyoga.Constants.ISKG;
import static com.talvovio.dailyyoga.Constants.KG;
import static com.talvovio.dailyyoga.Constants.METER;
import static com.talvovio.dailyyoga.Constants.MY_PREF;

public class ActivityResult extends AppCompatActivity {
    /**
     * Tag used by the interstitial callbacks' log lines.
     */
    private final String TAG = ActivityResult.class.getSimpleName();
    Toolbar toolbar;
    SpeedView speedView;
    DiscreteSeekBar seekBar;
    TextView testing;
    TextView textSpeed;
    Button ok;
    /**
     * Widths of the four BMI bands in BMI units, used by initData in the order first, second,
     * third, fourth; they add up to totalSpan (18 + 7 + 5 + 10 = 40).
     */
    public float first = 18f;
    public float fourth = 10f;
    public float second = 7f;
    /**
     * Labels passed with the bands to CustomSeekBar.initData.
     */
    public String[] stringList = {"18.5", "25", "30", "40"};
    public float third = 5f;
    public float totalSpan = 40;
    private AdView FacebookadView1;
    private AdView FacebookadView2;
    private AdView FacebookadView3;
    private InterstitialAd fbinterstitialAd;
    ConnectionDetector cd;
    InterstitialAd mInterstitialAd;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    TextView tv_bmi_type, tv_exercise, tv_duration, btn_cm, btn_kg, btn_in, btn_pound;
    EditText edt_weight, edt_kg, edt_cm, edt_feet, edt_in;
    Button btn_cal_bmi, btn_play_again, btn_home, btn_share;
    /**
     * Set from the launching intent in onCreate and only shown, never changed.
     */
    int exerciseCount;
    long duration;
    boolean interstitialCanceled;
    CustomSeekBar seekBar_bmi;

    /**
     * Pads to two digits for the clock text: 7 gives "07", while 12 is returned unchanged as "12".
     */
    public static String placeZeroIfNeed(int number) {
        return (number >= 10) ? Integer.toString(number) : String.format("0%s", Integer.toString(number));
    }

    /**
     * Marks b1 as the selected unit (filled background, white text) and b2 as unselected
     * (bordered, light text); callers pass the two buttons of one unit pair.
     */
    public static void setBackground(Context context, TextView b1, TextView b2) {
        b1.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_rect));
        b1.setTextColor(context.getResources().getColor(R.color.white));
        b2.setBackground(context.getResources().getDrawable(R.drawable.rect_layout_border));
        b2.setTextColor(context.getResources().getColor(R.color.txt_light_color));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Duration is read as milliseconds by longToTime, and a missing extra shows as "00:00"; a
        // missing count shows 8.
        duration = getIntent().getLongExtra("duration", 0);
        exerciseCount = getIntent().getIntExtra("size", 8);

        // The editor is kept for the calculate button; calculateBMI opens its own editor on the
        // same preference file.
        preferences = getSharedPreferences(MY_PREF, MODE_PRIVATE);
        editor = preferences.edit();
        // Needs setContentView first, because it looks up the banner containers in the inflated
        // layout.
        showBanners();
        // Every view field is null until init runs, so it must come before any code below that
        // touches views.
        init();
        loadInterstitialAd();

        // The count is passed through String.valueOf; passing the bare int would make setText
        // treat it as a string resource id.
        tv_exercise.setText(String.valueOf(exerciseCount));
        tv_duration.setText(longToTime(duration));

        btn_play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAgain();
            }
        });
        // onBackPressed already starts MainActivity and finishes this screen; the interstitial is
        // then shown only if one has finished loading.
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                ActivityResult.this.showInterstitialAd();
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySetting.shareApp(ActivityResult.this);
            }
        });

        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar progress is always taken as kilograms. In pound mode it is
                // converted for display and for the gauge.
                if (preferences.getBoolean(ISKG, true)) {
                    edt_kg.setVisibility(View.VISIBLE);
                    edt_weight.setVisibility(View.GONE);
                    edt_kg.setText(String.valueOf(seekBar.getProgress()));
                    Gauge.unit = "kg";
                    setBackground(getApplicationContext(), btn_kg, btn_pound);
                } else {
                    edt_kg.setVisibility(View.GONE);
                    edt_weight.setVisibility(View.VISIBLE);
                    edt_weight.setText(String.valueOf(kgToPound(seekBar.getProgress())));
                    Gauge.unit = "LB";
                    setBackground(getApplicationContext(), btn_pound, btn_kg);
                }
                // The gauge follows the unit: in pound mode a seek bar value of 70 is drawn as
                // kgToPound(70).
                speedView.setSpeedAt(preferences.getBoolean(ISKG, true) ? seekBar.getProgress() : kgToPound(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        // 400 is the gauge limit in kilograms; calculateBMI sets it again for the stored unit,
        // using 882 in pound mode.
        speedView.setMaxSpeed(400);
        // The BMI bar only displays a value and cannot be dragged.
        seekBar_bmi.setEnabled(false);

        speedView.setUnitUnderSpeedText(false);
        // Runs before the fields are filled and uses only stored values, so the gauge, seek bar
        // and BMI label show the last saved weight and height.
        calculateBMI();
        // An unset ISKG counts as kilograms, as in the seek bar listener and calculateBMI().
        if(preferences.getBoolean(ISKG,true)){
            edt_kg.setVisibility(View.VISIBLE);
            edt_weight.setVisibility(View.GONE);
            // Locale.ENGLISH forces a '.' separator so Float.parseFloat can read the text back
            // later; the ".##" pattern keeps up to two decimals, so 62.5 shows as "62.5" and 62.0
            // as "62".
            edt_kg.setText(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(preferences.getFloat(KG, DEFAULT_KG)));
            setBackground(getApplicationContext(),btn_kg,btn_pound);
        }else{
            edt_weight.setVisibility(View.VISIBLE);
            edt_kg.setVisibility(View.GONE);
            edt_weight.setText(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(kgToPound(preferences.getFloat(KG, DEFAULT_KG))));
            setBackground(getApplicationContext(),btn_pound,btn_kg);
        }

        // An unset ISIN counts as feet and inches, so that is the default height display.
        if (preferences.getBoolean(ISIN, true)) {
            edt_cm.setVisibility(View.GONE);
            edt_in.setVisibility(View.VISIBLE);
            edt_feet.setVisibility(View.VISIBLE);
            meterToInchAndFeet(preferences.getFloat(METER, DEFAULT_METER), edt_feet, edt_in, true);
            setBackground(getApplicationContext(),btn_in,btn_cm);
        } else {
            setBackground(getApplicationContext(),btn_cm,btn_in);
            edt_in.setVisibility(View.GONE);
            edt_feet.setVisibility(View.GONE);
            edt_cm.setVisibility(View.VISIBLE);
            edt_cm.setText(String.valueOf(meterToCm(preferences.getFloat(METER, DEFAULT_METER))));
        }

        // Listeners are attached only after the fields hold their initial text; the toggles read
        // that text when converting.
        clickListeners();
        // Needs seekBar_bmi from init; it sets up the bar's colored bands once, while setBmiData
        // moves its progress.
        initData();

    }

    /**
     * Does nothing unless an ad has finished loading; any exception thrown while showing is
     * ignored, so the caller's navigation still goes ahead.
     */
    private void showInterstitialAd() {
        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            try {
                fbinterstitialAd.show();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Builds the interstitial from a string resource placement id and starts loading it. The
     * listener mostly logs, except onAdLoaded, which shows the ad as soon as loading finishes
     * while this screen is up.
     */
    private void loadInterstitialAd() {
        fbinterstitialAd = new InterstitialAd(this, getString(R.string.facebookInterstitialAd));
        fbinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // This call shows the ad directly, without the loaded check in showInterstitialAd.
                fbinterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        fbinterstitialAd.loadAd();
    }

    /**
     * Creates three 50dp banners with the same placement id, adds one to each container and starts
     * loading them; onDestroy releases all three.
     */
    private void showBanners() {
        FacebookadView1 = new AdView(this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);
        FacebookadView2 = new AdView(this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);
        FacebookadView3 = new AdView(this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer1 = findViewById(R.id.banner_Ads1);
        LinearLayout adContainer2 = findViewById(R.id.banner_Ads2);
        LinearLayout adContainer3 = findViewById(R.id.banner_Ads3);

        adContainer1.addView(FacebookadView1);
        adContainer2.addView(FacebookadView2);
        adContainer3.addView(FacebookadView3);

        FacebookadView1.loadAd();
        FacebookadView2.loadAd();
        FacebookadView3.loadAd();
    }

    /**
     * Wires the gauge refresh button, the two unit toggle pairs and the calculate button. Each
     * toggle acts only when the other unit's field is visible, so tapping the unit already
     * selected changes nothing.
     */
    private void clickListeners() {

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the gauge from the seek bar, converting to pounds in pound mode as the
                // seek bar listener does.
                speedView.setSpeedAt(preferences.getBoolean(ISKG, true) ? seekBar.getProgress() : kgToPound(seekBar.getProgress()));
            }
        });
        btn_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts from pounds to kilograms: typed pounds go through poundToKg, and an
                // empty field falls back to the stored KG value.
                if (edt_weight.getVisibility() == View.VISIBLE) {
                    ActivityCalender.setBackground(getApplicationContext(), btn_kg, btn_pound);
                    edt_weight.setVisibility(View.GONE);
                    float kgWeight;
                    if (edt_weight.getText().length() > 0) {
                        kgWeight = poundToKg(Float.parseFloat(edt_weight.getText().toString()));
                    } else {
                        kgWeight = preferences.getFloat(KG, DEFAULT_KG);
                    }
                    // The "###" pattern drops decimals, so a converted 68.04 shows as "68"; the
                    // other weight fields keep two decimals.
                    edt_kg.setText(new DecimalFormat("###", new DecimalFormatSymbols(Locale.ENGLISH)).format(kgWeight));
                    edt_kg.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_pound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts from kilograms to pounds, using the stored KG value when the kilogram
                // field is empty.
                if (edt_kg.getVisibility() == View.VISIBLE) {
                    ActivityCalender.setBackground(getApplicationContext(), btn_pound, btn_kg);
                    edt_weight.setVisibility(View.VISIBLE);
                    edt_kg.setVisibility(View.GONE);
                    float poundWeight;
                    if (edt_kg.getText().length() > 0) {
                        poundWeight = kgToPound(Float.parseFloat(edt_kg.getText().toString()));
                    } else {
                        poundWeight = kgToPound(preferences.getFloat(KG, DEFAULT_KG));
                    }
                    edt_weight.setText(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(poundWeight));
                }
            }
        });
        btn_cm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts from feet and inches to centimeters. Both fields must be filled,
                // otherwise the stored METER value is shown in centimeters instead.
                if (edt_in.getVisibility() == View.VISIBLE) {
                    ActivityCalender.setBackground(getApplicationContext(), btn_cm, btn_in);
                    edt_feet.setVisibility(View.GONE);
                    edt_in.setVisibility(View.GONE);
                    edt_cm.setVisibility(View.VISIBLE);
                    if (edt_feet.getText().length() > 0 && edt_in.getText().length() > 0 ) {
                        // Feet and inches become meters, then centimeters, then text with at most
                        // two decimals.
                        edt_cm.setText(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(meterToCm(feetAndInchToMeter(Integer.parseInt(edt_feet.getText().toString()), Integer.parseInt(edt_in.getText().toString())))));
                    } else {
                        edt_cm.setText(String.valueOf(meterToCm(preferences.getFloat(METER, DEFAULT_METER))));
                    }
                }
            }
        });
        btn_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts centimeters back to feet and inches, falling back to the stored METER
                // value when the centimeter field is empty.
                if (edt_cm.getVisibility() == View.VISIBLE) {
                    ActivityCalender.setBackground(getApplicationContext(), btn_in, btn_cm);
                    edt_feet.setVisibility(View.VISIBLE);
                    edt_in.setVisibility(View.VISIBLE);
                    edt_cm.setVisibility(View.GONE);
                    if (edt_cm.getText().length() > 0) {
                        meterToInchAndFeet(cmToMeter(Float.parseFloat(edt_cm.getText().toString())), edt_feet, edt_in, true);
                    } else {
                        meterToInchAndFeet(preferences.getFloat(METER, DEFAULT_METER), edt_feet, edt_in, true);
                    }
                }
            }
        });

        // Validates and saves the weight, then the height, then recalculates. The shown units
        // decide which fields are read and which ISKG and ISIN values are stored.
        btn_cal_bmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float weightKg;
                if (edt_kg.getVisibility() == View.VISIBLE) {
                    // An empty field counts as 0, which fails the range check below, so nothing is
                    // saved.
                    weightKg = edt_kg.getText().length() > 0 ? Float.valueOf(edt_kg.getText().toString()) : 0;
                    // Weights are stored only when they are above 10 kg and no more than 400 kg.
                    // Out-of-range or empty input is skipped silently, and the stored weight is
                    // used for the BMI below.
                    if ((weightKg > 10) && (weightKg <= 400)) {
                        editor.putBoolean(ISKG, true);
                        editor.putFloat(KG, weightKg);
                        editor.commit();
                        editor.apply();
                        speedView.setMaxSpeed(400);
                        Gauge.unit = "kg";
                        speedView.setSpeedAt(weightKg);
                    }
                } else {

                    // Pounds are converted to kilograms first, so the same 10 to 400 kg range
                    // applies in both units.
                    weightKg = poundToKg(edt_weight.getText().length() > 0 ? Float.parseFloat(edt_weight.getText().toString()) : 0);
                    if ((weightKg > 10) && (weightKg <= 400)) {
                        editor.putBoolean(ISKG, false);
                        editor.putFloat(KG, weightKg);
                        editor.commit();
                        editor.apply();
                        // 882 is the pound limit, matching the kilogram limit of 400 used above.
                        speedView.setMaxSpeed(882);
                        Gauge.unit = "LB";
                        speedView.setSpeedAt(kgToPound(weightKg));
                    }
                }

                float height;
                if (edt_cm.getVisibility() == View.VISIBLE) {
                    // Centimeters are saved only when strictly between 20 and 400. Failing input
                    // shows no toast and keeps the stored height, and the BMI is still
                    // recalculated.
                    height = edt_cm.getText().length() > 0 ? Float.parseFloat(edt_cm.getText().toString()) : 0;
                    if ((height > 20) && (height < 400)) {
                        editor.putFloat(METER, cmToMeter(height));
                        editor.putBoolean(ISIN, false);
                        editor.commit();
                        editor.apply();
                    }

                } else {
                    int feet = edt_feet.getText().length() > 0 ? Integer.parseInt(edt_feet.getText().toString()) : 0;
                    // Accepted heights run from 1 ft to 13 ft with at most 12 in, and 13 ft is
                    // allowed only with 0 in; an empty field fails too. On failure a toast is shown
                    // and the method returns before anything is saved or recalculated.
                    if (edt_in.getText().length() == 0 || feet == 13 && Integer.parseInt(edt_in.getText().toString()) > 0 || Integer.parseInt(edt_in.getText().toString()) > 12 || feet < 1 || feet > 13) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.valid_height), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    editor.putBoolean(ISIN, true);
                    height = feetAndInchToMeter(Integer.parseInt(edt_feet.getText().toString()), Integer.parseInt(edt_in.getText().toString()));
                    // Meters are rounded to two decimals before saving: 5 ft 8 in gives about
                    // 1.7272, which is stored as 1.73.
                    editor.putFloat(METER, Float.parseFloat(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(height)));
                    editor.commit();
                    editor.apply();
                }
                // Reads the values back from the preference file, so whatever was saved above
                // takes effect; fields that failed their checks leave the previous stored values
                // in use.
                calculateBMI();
            }
        });
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds: 125000 gives 2 minutes and 125
     * - 120 = 5 seconds, so "02:05". Minutes are not capped at 59, so an hour shows as "60:00".
     */
    public String longToTime(long value) {
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(value);
        int secs = (int) (TimeUnit.MILLISECONDS.toSeconds(value) - TimeUnit.MINUTES.toSeconds(minutes));

        return placeZeroIfNeed(minutes) + ":" + placeZeroIfNeed(secs);
    }

    /**
     * Binds every view field and sets up the toolbar. requireNonNull throws if the theme gives no
     * action bar; the up arrow goes to onBackPressed like the home button.
     */
    private void init() {
        speedView = findViewById(R.id.speedView);
        seekBar = findViewById(R.id.seekBar);
        textSpeed = findViewById(R.id.textSpeed);
        ok = findViewById(R.id.ok);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Also stops the second getSupportActionBar call from running on a null bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.congrats));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        seekBar_bmi = findViewById(R.id.seekBar_bmi);

        edt_weight = findViewById(R.id.edt_weight);
        edt_kg = findViewById(R.id.edt_kg);
        tv_bmi_type = findViewById(R.id.tv_bmi_type);
        edt_cm = findViewById(R.id.edt_cm);
        edt_in = findViewById(R.id.edt_in);
        edt_feet = findViewById(R.id.edt_feet);
        btn_cm = findViewById(R.id.btn_cm);
        btn_kg = findViewById(R.id.btn_kg);
        btn_in = findViewById(R.id.btn_in);
        btn_pound = findViewById(R.id.btn_pound);
        btn_cal_bmi = findViewById(R.id.btn_cal_bmi);
        tv_exercise = findViewById(R.id.tv_exercise);
        tv_duration = findViewById(R.id.tv_duration);
        btn_play_again = findViewById(R.id.btn_play_again);
        btn_home = findViewById(R.id.btn_home);
        btn_share = findViewById(R.id.btn_share);
        testing = findViewById(R.id.testing);
    }

    /**
     * Takes the stored kilograms and meters and stores BMI = kg / m². For example, 70 kg and 1.75
     * m give 70 / 3.0625 ≈ 22.86. Along the way it moves the seek bar to the whole-kilogram value
     * and animates the gauge in the unit ISKG selects.
     */
    public void calculateBMI() {
        SharedPreferences preferences = ActivityResult.this.getSharedPreferences(MY_PREF, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();


        float kg = preferences.getFloat(KG, DEFAULT_KG);
        // The cast drops the fraction, so 70.8 kg puts the seek bar at 70.
        seekBar.setProgress((int) kg);

        // ISKG is read through the activity's preference field, which opens the same file as the
        // local one above.
        if (ActivityResult.this.preferences.getBoolean(ISKG, true)) {
            Gauge.unit = "kg";
            speedView.setMaxSpeed(400);
            speedView.speedTo(kg);

        } else {
            Gauge.unit = "LB";
            speedView.setMaxSpeed(882);
            speedView.speedTo(kgToPound(kg));
        }

        float meter = preferences.getFloat(METER, DEFAULT_METER);
        float bmi = (kg) / (meter * meter);
        Log.e("bmi==", bmi + "");

        editor.putFloat(BMI, bmi);
        // apply updates the in-memory preferences at once, so setBmiData reads the new BMI
        // straight away.
        editor.apply();
        setBmiData();


    }

    /**
     * Reads the stored BMI, which is 0 if none was ever saved and then shows as underweight. It
     * moves the bar to the whole part and picks the label from lower bounds that count as part of
     * the higher category: 25.0 is overweight and 22.86 is healthy.
     */
    public void setBmiData() {
        float bmi = getSharedPreferences(MY_PREF, MODE_PRIVATE).getFloat(BMI, 0);
        seekBar_bmi.setProgress((int) bmi);

        if (bmi >= 30) {
            tv_bmi_type.setText(getResources().getString(R.string.obese));
        } else if (bmi >= 25) {
            tv_bmi_type.setText(getResources().getString(R.string.overweight));
        } else if (bmi >= 18.5) {
            tv_bmi_type.setText(getResources().getString(R.string.health_weight));
        } else {
            tv_bmi_type.setText(getResources().getString(R.string.under_weight));
        }
    }

    /**
     * Builds the bar's four colored bands in increasing BMI order. Each width is a percentage of
     * totalSpan: 18/40 = 45%, 7/40 = 17.5%, 5/40 = 12.5% and 10/40 = 25%, which add up to 100%.
     */
    public void initData() {

        ArrayList<ProgressItem> progressItemList = new ArrayList<>();

        ProgressItem mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = first / totalSpan * 100;
        Log.i("Progress", mProgressItem.progressItemPercentage + "");
        mProgressItem.color = R.color.color1;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = second / totalSpan * 100;
        mProgressItem.color = R.color.color2;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = third / totalSpan * 100;
        mProgressItem.color = R.color.color3;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = fourth / totalSpan * 100;
        mProgressItem.color = R.color.color4;
        progressItemList.add(mProgressItem);

        seekBar_bmi.initData(progressItemList, stringList);
        seekBar_bmi.invalidate();
    }

    /**
     * Does not call super. It brings back MainActivity, clearing the screens above it, and
     * finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instance below this one,
        // instead of stacking a new one.
        startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void onResume() {
        // Reset each time the screen returns to the foreground.
        interstitialCanceled = false;
        // The check runs only when the ADS_VISIBILITY string resource is exactly "YES".
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            createInterstitial();
        }
        super.onResume();
    }

    /**
     * Opens the exercise detail screen but leaves this one on the back stack, then shows the
     * interstitial only if it has loaded.
     */
    public void playAgain() {
        startActivity(new Intent(getApplicationContext(), ActivityExerciseDetail.class));
        showInterstitialAd();
    }

    @Override
    public void onPause() {
        // Releases the interstitial whenever the screen leaves the foreground; the null check
        // covers a pause before loadInterstitialAd has run.
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
        }
        super.onPause();
    }

    private void createInterstitial() {

    }

    @Override
    protected void onDestroy() {
        // Destroy the interstitial ad
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
        }
        // These calls need the banners that showBanners created in onCreate.
        FacebookadView1.destroy();
        FacebookadView2.destroy();
        FacebookadView3.destroy();
        super.onDestroy();
    }
}
