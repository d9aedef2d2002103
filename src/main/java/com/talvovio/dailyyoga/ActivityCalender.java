/*
 * Shows a calendar-based progress screen: whether the selected day's history is done, the first
 * saved reminder time, a weight gauge driven by a seek bar, and a BMI calculator with kg/pound and
 * cm/feet-inch toggles. Weight (always in kilograms), height (always in meters), the two unit
 * flags and the last BMI live in the MY_PREF preferences. onCreate reads them to fill the fields.
 * The calculate button writes valid values back, and calculateBMI stores the BMI that setBmiData
 * reads to place the BMI bar and label. init() must bind the views before any other step touches
 * them. The screen also loads two native ads and an interstitial, and the interstitial is shown on
 * leaving the screen.
 */
package com.talvovio.dailyyoga;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.talvovio.dailyyoga.SpeedView.Gauge;
import com.talvovio.dailyyoga.SpeedView.SpeedView;
import com.talvovio.dailyyoga.Views.CustomSeekBar;
import com.talvovio.dailyyoga.Views.ProgressItem;
import com.talvovio.dailyyoga.data.DataManager;
import com.talvovio.dailyyoga.model.ModelHistory;
import com.talvovio.dailyyoga.model.ReminderModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Most fields are bound in init() and then shared by the listeners set up in onCreate.
 */
public class ActivityCalender extends AppCompatActivity {
    Toolbar toolbar;

    LinearLayout layout_history;
    CardView card_history;
    TextView tv_reminder, tv_done, tv_date;
    EditText edt_weight, edt_cm, edt_in, edt_feet, edt_kg;
    TextView tv_bmi_type;
    ImageView img_add_reminder;
    CalendarView calender;
    CustomSeekBar seekBar_bmi;
    DiscreteSeekBar seekBar;

    SpeedView speedView;
    Button ok;
    TextView textSpeed;
    Button btn_cal_bmi;
    TextView btn_cm, btn_kg, btn_in, btn_pound;


    /**
     * Same preference file that calculateBMI and setBmiData open again locally, so writes through
     * this editor are visible to them.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private NativeAdLayout nativeAdLayout,nativeAdLayout1;

    private LinearLayout linearLayout1;
    private LinearLayout linearLayout2;
    private NativeAd nativeAd,nativeAd1,nativeAd2,nativeAd3,nativeAd4,nativeAd5,nativeAd60;


    /**
     * Today's date as dd/MM/yyyy, used for the first history lookup.
     */
    String current_date;
    /**
     * The dd/MM/yyyy pattern is both the text shown in tv_date and the key passed to the history
     * lookup, so the two must stay in this form.
     */
    Format format;
    Calendar calendars;
    /**
     * Replaced on every setHistory call; the history click handler decides from its size whether
     * there is anything to open.
     */
    List<ModelHistory> historyList;
    DataManager manager;


    /**
     * The four segment widths for the BMI bar sum to totalSpan (18+7+5+10=40), so initData turns
     * them into percentages that add up to 100.
     */
    public float first = 18;
    public float fourth = 10;
    List<ReminderModel> reminderModelList = new ArrayList<>();

    public float second = 7;
    /**
     * Labels handed to the BMI bar along with the four segments.
     */
    public String[] stringList = {"18.5", "25", "30", "40"};
    public float third = 5;
    public float totalSpan = 40;


    /**
     * Tag used by the interstitial listener's log lines.
     */
    private final String TAG = ActivityCalender.class.getSimpleName();
    /**
     * Created in loadInterstitialAd during onCreate; showInterstitialAd reads it, so loading must
     * happen first.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        // The Audience Network SDK is initialised before any native or interstitial ad is created
        // and loaded below.
        AudienceNetworkAds.initialize(ActivityCalender.this);
        loadNativeAd();
        loadNativeAd1();

        loadInterstitialAd();
       
        // Preferences must be ready before calculateBMI and the unit checks below read them.
        preferences = getSharedPreferences(Constants.MY_PREF, MODE_PRIVATE);
        editor = preferences.edit();

        historyList = new ArrayList<>();
        // Reminders are read once here, with the manager opened and closed around the single
        // query.
        manager = DataManager.getInstance(getApplicationContext());
        manager.open();
        reminderModelList = manager.getReminderData();
        manager.close();


        calendars = Calendar.getInstance();
        format = new SimpleDateFormat("dd/MM/yyyy");
        // Binds every view; the gauge, seek bar and text calls that follow depend on it.
        init();
        speedView.setMaxSpeed(400);
        seekBar_bmi.setEnabled(false);
        speedView.setUnitUnderSpeedText(false);
        // Runs before the seek bar listener is attached further down, so setting the seek bar's
        // progress here does not go through that listener, and the gauge is set directly by
        // calculateBMI instead.
        calculateBMI();
        calendars.setTime(calendars.getTime());
        current_date = format.format(calendars.getTime());


        // Fills tv_date, historyList and the done card for today before the user picks any day.
        setHistory(current_date);
       
 
        // Opens the history screen for the date currently shown in tv_date, but only when the last
        // setHistory call found at least one entry; otherwise a short toast is shown.
        layout_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = tv_date.getText().toString();
                Log.e("listSize=", "" + historyList.size());
                if (historyList != null && historyList.size() > 0) {

                    Intent intent = new Intent(getApplicationContext(), ActivityHistory.class);
                    intent.putExtra("date", date);
                    startActivity(intent);
                } else
                    Toast.makeText(ActivityCalender.this, getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        });

        // CalendarView gives a zero-based month, which Calendar.set also expects, so it is passed
        // through unchanged; the time-of-day fields come from now but the dd/MM/yyyy format drops
        // them.
        calender.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {

            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                Log.e("select1==", format.format(calendar.getTime()) + "");
                setHistory(format.format(calendar.getTime()));
            }
        });


        // Only the first reminder's time is shown; with no reminders tv_reminder keeps its layout
        // text.
        if (reminderModelList != null && reminderModelList.size() > 0) {
            tv_reminder.setText(reminderModelList.get(0).time);
        }

        // Moves the gauge to the seek bar value, converted to pounds in pound mode, for example 80
        // becomes 176.4.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speedView.setSpeedAt(preferences.getBoolean(Constants.ISKG, true) ? seekBar.getProgress() : kgToPound(seekBar.getProgress()));
            }
        });

        img_add_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               
                startActivity(new Intent(getApplicationContext(), ActivityReminder.class));
            }
        });


        // ISKG is read afresh on each change, so moving the seek bar after toggling units without
        // pressing calculate switches the fields back to the saved unit.
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
               
                // Seek bar progress is always taken as kilograms. In pound mode the same value is
                // converted for display and for the gauge, for example 70 becomes 154.35.
                if (preferences.getBoolean(Constants.ISKG, true)) {
                    edt_kg.setVisibility(View.VISIBLE);
                    edt_weight.setVisibility(View.GONE);
                    edt_kg.setText(String.valueOf(seekBar.getProgress()));
                    // The gauge's unit label is set through the class-level field on Gauge.
                    Gauge.unit = "kg";
                    setBackground(getApplicationContext(), btn_kg, btn_pound);
                } else {
                    edt_kg.setVisibility(View.GONE);
                    edt_weight.setVisibility(View.VISIBLE);
                    edt_weight.setText(String.valueOf(kgToPound(seekBar.getProgress())));
                    Gauge.unit = "LB";
                    setBackground(getApplicationContext(), btn_pound, btn_kg);
                }
                speedView.setSpeedAt(preferences.getBoolean(Constants.ISKG, true) ? seekBar.getProgress() : kgToPound(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        // The BMI bar gets its coloured segments before calculateBMI's progress is seen by the
        // user.
        initData();
        // An unset ISKG counts as kilograms, as in the seek bar listener and calculateBMI().
        if (preferences.getBoolean(Constants.ISKG, true)) {
            edt_kg.setVisibility(View.VISIBLE);
            edt_weight.setVisibility(View.GONE);
            // The ".##" pattern drops trailing zeros and a leading zero, for example 70.0 shows as
            // "70" and 70.456 as "70.46".
            edt_kg.setText(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(preferences.getFloat(Constants.KG, Constants.DEFAULT_KG)));
            setBackground(getApplicationContext(), btn_kg, btn_pound);
        } else {
            edt_weight.setVisibility(View.VISIBLE);
            edt_kg.setVisibility(View.GONE);
            edt_weight.setText(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(kgToPound(preferences.getFloat(Constants.KG, Constants.DEFAULT_KG))));
            setBackground(getApplicationContext(), btn_pound, btn_kg);

        }

        // An unset ISIN counts as imperial, so feet and inches are shown by default.
        if (preferences.getBoolean(Constants.ISIN, true)) {
            edt_cm.setVisibility(View.GONE);
            edt_in.setVisibility(View.VISIBLE);
            edt_feet.setVisibility(View.VISIBLE);
            meterToInchAndFeet(preferences.getFloat(Constants.METER,
                    Constants.DEFAULT_METER), edt_feet, edt_in, true);
            setBackground(getApplicationContext(), btn_in, btn_cm);
        } else {
            setBackground(getApplicationContext(), btn_cm, btn_in);
            edt_in.setVisibility(View.GONE);
            edt_feet.setVisibility(View.GONE);
            edt_cm.setVisibility(View.VISIBLE);
            // String.valueOf gives no rounding, so a stored 1.75 m shows as 175.0.
            edt_cm.setText(String.valueOf(meterToCm(preferences.getFloat(Constants.METER, Constants.DEFAULT_METER))));
        }

        // Acts only while the pound field is showing, so repeated taps do nothing. Only the
        // visible field and button style change here; ISKG and KG are written only by the
        // calculate button.
        btn_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edt_weight.getVisibility() == View.VISIBLE) {
                    setBackground(getApplicationContext(), btn_kg, btn_pound);
                    edt_weight.setVisibility(View.GONE);
                    float converted = 0;
                    if (edt_weight.getText().length() > 0) {
                        converted = poundToKg(Float.parseFloat(edt_weight.getText().toString()));
                    } else {
                        // With an empty pound field, the saved weight is used instead of zero.
                        converted = preferences.getFloat(Constants.KG, Constants.DEFAULT_KG);
                    }

                    // The "###" pattern rounds to a whole number, for example 154.35 lb gives 70.0
                    // kg and shows "70".
                    edt_kg.setText(new DecimalFormat("###", new DecimalFormatSymbols(Locale.ENGLISH)).format(converted));
                    edt_kg.setVisibility(View.VISIBLE);
                }
            }
        });

        // Mirror of the kilogram toggle, but keeps two decimals, for example 70 kg becomes
        // "154.35".
        btn_pound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edt_kg.getVisibility() == View.VISIBLE) {
                    setBackground(getApplicationContext(), btn_pound, btn_kg);
                    edt_weight.setVisibility(View.VISIBLE);
                    edt_kg.setVisibility(View.GONE);

                    float converted = 0;
                    if (edt_kg.getText().length() > 0) {
                        converted = kgToPound(Float.valueOf(edt_kg.getText().toString()));
                    } else {
                        converted = kgToPound(preferences.getFloat(Constants.KG, Constants.DEFAULT_KG));
                    }
                    edt_weight.setText(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(converted));
                }
            }
        });

        // Acts only while the feet field is showing. Both feet and inches must be filled to
        // convert; otherwise the saved height is shown.
        btn_cm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edt_feet.getVisibility() == View.VISIBLE) {
                    setBackground(getApplicationContext(), btn_cm, btn_in);

                    edt_feet.setVisibility(View.GONE);
                    edt_in.setVisibility(View.GONE);
                    edt_cm.setVisibility(View.VISIBLE);

                    if (edt_feet.getText().length() > 0 && edt_in.getText().length() > 0) {

                        // For 5 ft 9 in: 5/3.281 is about 1.5239 m and 9/39.37 about 0.2286 m, so
                        // 1.7525 m shows as "175.25".
                        edt_cm.setText(new DecimalFormat(".##", new DecimalFormatSymbols(Locale.ENGLISH)).format(meterToCm(feetAndInchToMeter(Integer.parseInt(edt_feet.getText().toString()), Integer.parseInt(edt_in.getText().toString())))));
                    } else {
                        edt_cm.setText(String.valueOf(meterToCm(preferences.getFloat(Constants.METER, Constants.DEFAULT_METER))));
                    }
                }
            }
        });

        // Converts the centimetre text to meters and splits it into feet and inches, or falls back
        // to the saved height when the field is empty.
        btn_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edt_cm.getVisibility() == View.VISIBLE) {
                    setBackground(getApplicationContext(), btn_in, btn_cm);
                    edt_feet.setVisibility(View.VISIBLE);
                    edt_in.setVisibility(View.VISIBLE);
                    edt_cm.setVisibility(View.GONE);
                    if (edt_cm.getText().length() > 0)
                        meterToInchAndFeet(cmToMeter(Float.parseFloat(edt_cm.getText().toString())), edt_feet, edt_in, true);
                    else
                        meterToInchAndFeet(preferences.getFloat(Constants.METER, Constants.DEFAULT_METER), edt_feet, edt_in, true);
                }
            }
        });

        // Handles weight first and height second, then recomputes BMI from whatever the
        // preferences now hold, so a rejected weight leaves the BMI based on the previously saved
        // weight.
        btn_cal_bmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_kg.getVisibility() == View.VISIBLE) {
                    float kg = edt_kg.getText().length() > 0 ? Float.valueOf(edt_kg.getText().toString()) : 0;
                    // Weight is saved only when it is strictly above 10 and at most 400 kg. An
                    // out-of-range or empty value is ignored silently, and the height part of this
                    // handler still runs.
                    if (kg > 10 && kg <= 400) {
                        editor.putBoolean(Constants.ISKG, true);
                        editor.putFloat(Constants.KG,
                                kg);
                        editor.apply();
                        // The gauge range and unit are reset here because the pound branch may
                        // have left them at pound values.
                        speedView.setMaxSpeed(400);
                        Gauge.unit = "kg";
                        speedView.setSpeedAt(kg);

                    }
                } else {
                    // The pound entry is converted to kilograms before the range check, so both
                    // branches apply the same 10 to 400 kg limit.
                    float value = poundToKg(edt_weight.getText().length() > 0 ? Float.parseFloat(edt_weight.getText().toString()) : 0);
                    if (value > 10 && value <= 400) {
                        editor.putBoolean(Constants.ISKG, false);
                        editor.putFloat(Constants.KG,
                                value);
                        editor.commit();
                        editor.apply();

                        // 882 is the 400 kg upper limit expressed in pounds (400 × 2.205).
                        speedView.setMaxSpeed(882);
                        Gauge.unit = "LB";
                        speedView.setSpeedAt(kgToPound(value));
                    }


                }

                // Centimetre heights are saved only when strictly between 20 and 400; otherwise
                // they are skipped without a message and BMI still recalculates.
                if (edt_cm.getVisibility() == View.VISIBLE) {
                    float cm = edt_cm.getText().length() > 0 ? Float.parseFloat(edt_cm.getText().toString()) : 0;
                    if (cm > 20 && cm < 400) {
                        editor.putFloat(Constants.METER,
                                cmToMeter(cm));
                        editor.putBoolean(Constants.ISIN, false);
                        editor.commit();
                        editor.apply();


                    }
                } else {
                    int feet = edt_feet.getText().length() > 0 ? Integer.parseInt(edt_feet.getText().toString()) : 0;
                    // A valid imperial height has 1 to 13 feet and at most 12 inches, and 13 feet
                    // is allowed only with 0 inches; an empty field is invalid. An invalid height
                    // returns before calculateBMI. Any weight already applied above in this click
                    // stays saved.
                    if (edt_in.getText().length() == 0 || ((feet == 13 && Integer.parseInt(edt_in.getText().toString()) > 0) ||
                            Integer.parseInt(edt_in.getText().toString()) > 12) || (feet < 1 || feet > 13)) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.valid_height), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        editor.putBoolean(Constants.ISIN, true);
                        // For 5 ft 9 in this is about 1.7525 m, which is rounded to two decimals
                        // and stored as 1.75.
                        float metre =
                                feetAndInchToMeter(Integer.parseInt(
                                        edt_feet.getText().toString()),
                                        Integer.parseInt(edt_in.getText().toString()));

                        editor.putFloat(Constants.METER,
                                Float.parseFloat(new DecimalFormat(".##",
                                        new DecimalFormatSymbols(Locale.ENGLISH)).format(metre)));
                        editor.commit();
                        editor.apply();

                    }
                }
                // Runs only when the height branch did not return early.
                calculateBMI();

            }
        });
    }

    /**
     * Creates the interstitial and starts loading it at once; its listener only logs, and showing
     * it is left to showInterstitialAd.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebookInterstitialAd));
        interstitialAd.setAdListener(new InterstitialAdListener() {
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
        interstitialAd.loadAd();
    }
    /**
     * Shows the interstitial only if it has finished loading; otherwise nothing happens and the
     * screen closes without an ad.
     */
    private void showInterstitialAd(){

        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();

        }

    }


    /**
     * Second native ad, using the same placement string as loadNativeAd but filling a different
     * container.
     */
    private void loadNativeAd1() {
        nativeAd1 = new NativeAd(this, getString(R.string.facebookNativeBannerAd));
        nativeAd1.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one this field currently holds.
                if (nativeAd1 == null || nativeAd1 != ad) {
                    return;
                }
                inflateAd1(nativeAd1);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeAd1.loadAd();
    }

    /**
     * Builds the second ad view inside native_ad_container from the native_ad_layoutsec layout.
     */
    private void inflateAd1(NativeAd nativeAd1) {
        // Clears any earlier view binding before the ad is registered again below.
        nativeAd1.unregisterView();

        nativeAdLayout1 = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        linearLayout2 = (LinearLayout) inflater.inflate(R.layout.native_ad_layoutsec, nativeAdLayout1, false);
        nativeAdLayout1.addView(linearLayout2);

        // Looked up on the whole activity rather than on the inflated layout; removeAllViews drops
        // any options view added earlier before this one is put first.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd1, nativeAdLayout1);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = linearLayout2.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = linearLayout2.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = linearLayout2.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = linearLayout2.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = linearLayout2.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = linearLayout2.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = linearLayout2.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd1.getAdvertiserName());
        nativeAdBody.setText(nativeAd1.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd1.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd1.getAdCallToAction());
        sponsoredLabel.setText(nativeAd1.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Only the title and call-to-action respond to taps; the media and icon views are passed
        // separately for the SDK to fill.
        nativeAd1.registerViewForInteraction(linearLayout2, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * First native ad; its onAdLoaded check and inflation mirror loadNativeAd1, but it targets
     * native_ad_container1.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.facebookNativeBannerAd));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeAd.loadAd();
    }


    /**
     * Same steps as inflateAd1 but with the native_ad_layout layout and the native_ad_container1
     * container.
     */
    private void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container1);
        LayoutInflater inflater = LayoutInflater.from(this);
        linearLayout1 = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(linearLayout1);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = linearLayout1.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = linearLayout1.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = linearLayout1.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = linearLayout1.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = linearLayout1.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = linearLayout1.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = linearLayout1.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        nativeAd.registerViewForInteraction(linearLayout1, nativeAdMedia, nativeAdIcon, clickableViews);
    }




    /**
     * Converts with 3.281 feet and 39.37 inches per meter; for example 5 ft 9 in gives about
     * 1.7525 m.
     */
    public static float feetAndInchToMeter(int feet, int inch) {
        return (float) (feet / 3.281) + (float) (inch / 39.37);
    }

    /**
     * Uses 2.205 pounds per kilogram, the same factor as kgToPound, so a round trip returns
     * roughly the start value.
     */
    public static float poundToKg(float pound) {
        return (float) (pound / 2.205);
    }

    /**
     * For example 70 kg becomes 154.35 lb.
     */
    public static float kgToPound(float kg) {
        return (float) (kg * 2.205);
    }

    public static float cmToMeter(float cm) {
        return cm / 100;
    }

    public static float meterToCm(float meter) {
        return meter * 100;
    }

    /**
     * Converts meters to total inches, then splits into whole feet and leftover inches. For 1.75
     * m: 68.8975 in, 5.7415 ft, so 5 feet and 8.8975 inches, shown as "9". Rounding can show "12"
     * inches when the leftover is 11.5 or more, which the calculate button still accepts. With
     * isIn false nothing is written to the fields.
     */
    public static void meterToInchAndFeet(float meter, EditText edt_feet, EditText edt_inch, boolean isIn) {
        float feet = (float) (39.37 * meter) / 12;
        int wholeFeet = (int) feet;
        float feetFraction = feet - wholeFeet;
        Log.e("m1==", "" + feet);
        Log.e("m2==", "" + wholeFeet);
        Log.e("m3==", "" + feetFraction);
        float inch = feetFraction * 12;
        if (isIn) {
            edt_feet.setText(String.format("%d", wholeFeet));
            edt_inch.setText(String.format("%s", new DecimalFormat("##",
                    new DecimalFormatSymbols(Locale.ENGLISH)).format(inch)));
        }


    }

    /**
     * Gives the first view the selected style (filled background, white text) and the second the
     * unselected style (bordered background, light text).
     */
    public static void setBackground(Context context, TextView text, TextView text1) {
        text.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_rect));
        text.setTextColor(context.getResources().getColor(R.color.white));

        text1.setBackground(context.getResources().getDrawable(R.drawable.rect_layout_border));
        text1.setTextColor(context.getResources().getColor(R.color.txt_light_color));
    }



    /**
     * Sets up the toolbar and binds all views used elsewhere; it must run before any of those
     * fields are read.
     */
    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(getResources().getString(R.string.calander));
        // The toolbar's back arrow goes through the overridden onBackPressed, so it also returns
        // to MainActivity and may show the interstitial.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        calender = findViewById(R.id.calender);
        layout_history = findViewById(R.id.layout_history);
        card_history = findViewById(R.id.card_history);
        tv_reminder = findViewById(R.id.tv_reminder);
        tv_done = findViewById(R.id.tv_done);
        tv_date = findViewById(R.id.tv_date);


        edt_weight = findViewById(R.id.edt_weight);
        img_add_reminder = findViewById(R.id.img_add_reminder);
        edt_kg = findViewById(R.id.edt_kg);
        tv_bmi_type = findViewById(R.id.tv_bmi_type);
        edt_cm = findViewById(R.id.edt_cm);
        edt_in = findViewById(R.id.edt_in);
        edt_feet = findViewById(R.id.edt_feet);

        btn_cm = findViewById(R.id.btn_cm);
        btn_kg = findViewById(R.id.btn_kg);
        btn_in = findViewById(R.id.btn_in);
        btn_pound = findViewById(R.id.btn_pound);

        seekBar_bmi = findViewById(R.id.seekBar_bmi);
        speedView = findViewById(R.id.speedView);
        seekBar = findViewById(R.id.seekBar);
        ok = findViewById(R.id.ok);
        btn_cal_bmi = findViewById(R.id.btn_cal_bmi);
        textSpeed = findViewById(R.id.textSpeed);
    }

    /**
     * Shows the given date and reloads its history. Ten or more entries mark the day done; fewer,
     * including none, mark it not done. If the lookup throws, historyList stays the empty list set
     * at the start and the card is left as it was.
     */
    public void setHistory(String date) {
        Log.e("h_date==", "" + date);
        tv_date.setText(date);
        historyList = new ArrayList<>();
        try {
            manager.open();
            historyList = manager.getAllHistory(date);
            manager.close();
            Log.e("History Size==", "" + historyList.size());

            if (historyList != null && historyList.size() >= 10) {
                card_history.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tv_done.setText(getResources().getString(R.string.done));
            } else {
                card_history.setCardBackgroundColor(getResources().getColor(R.color.incomplete));
                tv_done.setText(getResources().getString(R.string.not_done));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("err=", "" + e.getMessage());
        }
    }

    /**
     * Each segment's percentage is its width over totalSpan times 100: 45, 17.5, 12.5 and 25.
     */
    public void initData() {

        ArrayList<ProgressItem> progressItemList = new ArrayList<>();
        ProgressItem mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = ((first / totalSpan) * 100);
        Log.i("Progress", mProgressItem.progressItemPercentage + "");
        mProgressItem.color = R.color.color1;
        progressItemList.add(mProgressItem);


        ProgressItem mProgressItem2 = new ProgressItem();
        mProgressItem2.progressItemPercentage = ((second / totalSpan) * 100);
        mProgressItem2.color = R.color.color2;
        progressItemList.add(mProgressItem2);


        ProgressItem mProgressItem3 = new ProgressItem();
        mProgressItem3.progressItemPercentage = ((third / totalSpan) * 100);
        mProgressItem3.color = R.color.color3;
        progressItemList.add(mProgressItem3);

        ProgressItem mProgressItem4 = new ProgressItem();
        mProgressItem4.progressItemPercentage = ((fourth / totalSpan) * 100);
        mProgressItem4.color = R.color.color4;
        progressItemList.add(mProgressItem4);

        seekBar_bmi.initData(progressItemList, stringList);
        seekBar_bmi.invalidate();
    }

    /**
     * Reads the saved weight and height, moves the seek bar and the gauge in the saved unit, and
     * stores kg divided by meters squared. For 70 kg and 1.75 m the BMI is about 22.86. setBmiData
     * then reads that value back.
     */
    public void calculateBMI() {
        SharedPreferences preferences = getSharedPreferences(Constants.MY_PREF, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        float kg = preferences.getFloat(Constants.KG, Constants.DEFAULT_KG);
        // The cast drops the fraction, so 70.8 kg puts the seek bar at 70.
        seekBar.setProgress((int) kg);


        float meter;
        // The unit flag comes from the field preferences while the values come from the local
        // instance; both point to the same file.
        if (this.preferences.getBoolean(Constants.ISKG, true)) {
            Gauge.unit = "kg";
            speedView.setMaxSpeed(400);
            speedView.speedTo(kg);

        } else {
            Gauge.unit = "LB";
            speedView.setMaxSpeed(882);
            speedView.speedTo(kgToPound(kg));

        }
        meter = preferences.getFloat(Constants.METER, Constants.DEFAULT_METER);

        float bmi = kg / (meter * meter);
        Log.e("bmi==", "" + bmi);

        editor.putFloat(Constants.BMI, bmi);
        editor.apply();
        setBmiData();
    }

    /**
     * Places the BMI bar at the whole part of the stored BMI and picks a label from the 30, 25 and
     * 18.5 thresholds. For example 22.86 sets progress 22 and the healthy label. A missing BMI
     * reads as 0 and gives the under-weight label.
     */
    public void setBmiData() {
        SharedPreferences preferences = getSharedPreferences(Constants.MY_PREF, MODE_PRIVATE);

        float bmi = preferences.getFloat(Constants.BMI, 0);
        Log.e("GetBmi==", "" + bmi);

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

    @Override
    public void onBackPressed() {
        // Does not call the default back behaviour; it starts MainActivity with clear-top and
        // single-top flags and finishes this screen.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        // The main screen is brought back first, clearing the screens above it. The interstitial
        // is then shown only if it has already loaded.
        showInterstitialAd();
       
    }
}
