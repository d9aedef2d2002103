/*
 * Runs the app's home screen: it lays out a toolbar, a navigation drawer and seven tappable tiles,
 * and on creation it sets up push messaging, a banner ad, an interstitial ad, text-to-speech and
 * three repeating broadcast alarms. A tile tap plays a shared blink animation, and the target
 * screen opens only when that animation ends. The drawer, the back button and a feedback tile lead
 * to rating, sharing or the same screens. onCreate fixes the needed order: the layout first, then
 * the view lookups, then the listeners that use those fields. The static getExerciseData builds a
 * fixed list of ten exercises from string resources for any caller.
 */
package com.talvovio.dailyyoga;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talvovio.dailyyoga.Receiver.AlarmReceiver;
import com.talvovio.dailyyoga.data.DataManager;
import com.talvovio.dailyyoga.model.ModelExercise;
import com.talvovio.dailyyoga.mudraposed.MudraPoseyoga;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implementing both interfaces lets onCreate pass this as the TextToSpeech init listener and as
 * the drawer's item listener, so their callbacks land in onInit and onNavigationItemSelected
 * below.
 */
public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so code elsewhere in the app can reach the engine through the class. Each onCreate
     * replaces it, and it is configured only once onInit reports success.
     */
    public static TextToSpeech tts;
    DataManager manager;
    RelativeLayout layout_start;
    /**
     * One Animation instance shared by all seven tiles. Each click re-registers its listener, so
     * the most recently tapped view decides where onAnimationEnd navigates.
     */
    Animation animation;
    LinearLayout btn_start, btn_mudra, btn_exercise, btn_calender, btn_setting, btn_remind, btn_feedback;
    /**
     * Used as the log tag by the interstitial callbacks.
     */
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Created and filled in showBanner and released in onDestroy, so it is non-null only after
     * onCreate has run.
     */
    private AdView FacebookadView1;
    private AdView FacebookadView2;
    /**
     * Stays null until loadInterstitialAd runs. Both showInterstitialAd and onDestroy dereference
     * it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Handed to OneSignal.setAppId in onCreate, after initWithContext has run.
     */
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * Builds a new list on each call, with exactly ten entries in id order. Entry k takes every
     * text field from the resources whose names end in _k, while its id is the literal string "k".
     * For example, element 0 has id "1" and reads name_1, description_1 and image_1. The activity
     * is used only to reach its resources.
     */
    public static List<ModelExercise> getExerciseData(Activity activity) {
        List<ModelExercise> arrElements = new ArrayList<>();

        // The list stores references, so each block starts with a fresh ModelExercise. Reusing one
        // object would leave all ten entries pointing at the same instance, holding exercise 10's
        // values.
        ModelExercise modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_1);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_1);
        modelExercise.easy = activity.getResources().getString(R.string.easy_1);
        // Ids are string literals rather than resources, so they do not change with the device
        // language while the other fields may.
        modelExercise.id = "1";
        modelExercise.image = activity.getResources().getString(R.string.image_1);
        modelExercise.medium = activity.getResources().getString(R.string.medium_1);
        modelExercise.name = activity.getResources().getString(R.string.name_1);
        arrElements.add(modelExercise);

        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_2);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_2);
        modelExercise.easy = activity.getResources().getString(R.string.easy_2);
        modelExercise.id = "2";
        modelExercise.image = activity.getResources().getString(R.string.image_2);
        modelExercise.medium = activity.getResources().getString(R.string.medium_2);
        modelExercise.name = activity.getResources().getString(R.string.name_2);
        arrElements.add(modelExercise);


        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_3);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_3);
        modelExercise.easy = activity.getResources().getString(R.string.easy_3);
        modelExercise.id = "3";
        modelExercise.image = activity.getResources().getString(R.string.image_3);
        modelExercise.medium = activity.getResources().getString(R.string.medium_3);
        modelExercise.name = activity.getResources().getString(R.string.name_3);
        arrElements.add(modelExercise);


        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_4);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_4);
        modelExercise.easy = activity.getResources().getString(R.string.easy_4);
        modelExercise.id = "4";
        modelExercise.image = activity.getResources().getString(R.string.image_4);
        modelExercise.medium = activity.getResources().getString(R.string.medium_4);
        modelExercise.name = activity.getResources().getString(R.string.name_4);
        arrElements.add(modelExercise);


        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_5);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_5);
        modelExercise.easy = activity.getResources().getString(R.string.easy_5);
        modelExercise.id = "5";
        modelExercise.image = activity.getResources().getString(R.string.image_5);
        modelExercise.medium = activity.getResources().getString(R.string.medium_5);
        modelExercise.name = activity.getResources().getString(R.string.name_5);
        arrElements.add(modelExercise);


        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_6);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_6);
        modelExercise.easy = activity.getResources().getString(R.string.easy_6);
        modelExercise.id = "6";
        modelExercise.image = activity.getResources().getString(R.string.image_6);
        modelExercise.medium = activity.getResources().getString(R.string.medium_6);
        modelExercise.name = activity.getResources().getString(R.string.name_6);
        arrElements.add(modelExercise);


        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_7);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_7);
        modelExercise.easy = activity.getResources().getString(R.string.easy_7);
        modelExercise.id = "7";
        modelExercise.image = activity.getResources().getString(R.string.image_7);
        modelExercise.medium = activity.getResources().getString(R.string.medium_7);
        modelExercise.name = activity.getResources().getString(R.string.name_7);
        arrElements.add(modelExercise);


        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_8);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_8);
        modelExercise.easy = activity.getResources().getString(R.string.easy_8);
        modelExercise.id = "8";
        modelExercise.image = activity.getResources().getString(R.string.image_8);
        modelExercise.medium = activity.getResources().getString(R.string.medium_8);
        modelExercise.name = activity.getResources().getString(R.string.name_8);
        arrElements.add(modelExercise);


        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_9);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_9);
        modelExercise.easy = activity.getResources().getString(R.string.easy_9);
        modelExercise.id = "9";
        modelExercise.image = activity.getResources().getString(R.string.image_9);
        modelExercise.medium = activity.getResources().getString(R.string.medium_9);
        modelExercise.name = activity.getResources().getString(R.string.name_9);
        arrElements.add(modelExercise);


        modelExercise = new ModelExercise();

        modelExercise.description = activity.getResources().getString(R.string.description_10);
        modelExercise.difficulty = activity.getResources().getString(R.string.difficulty_10);
        modelExercise.easy = activity.getResources().getString(R.string.easy_10);
        modelExercise.id = "10";
        modelExercise.image = activity.getResources().getString(R.string.image_10);
        modelExercise.medium = activity.getResources().getString(R.string.medium_10);
        modelExercise.name = activity.getResources().getString(R.string.name_10);
        arrElements.add(modelExercise);


        // The size is always 10; adding an exercise means another block with its matching _N
        // resources.
        return arrElements;
    }

    ImageView imgPortal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing below may move above setContentView, because every findViewById call after it
        // needs the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = findViewById(R.id.toolbar2);
        // The same toolbar is passed to the drawer toggle further down, so it must be the action
        // bar before the toggle is built.
        setSupportActionBar(toolbar);

        // The first argument sets the logcat level to verbose; the second, NONE, turns off
        // on-screen alert logging.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

// Initialize with your OneSignal App ID
        OneSignal.initWithContext(this);
        // The app id is set only after initWithContext has given the SDK a context.
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        imgPortal = findViewById(R.id.img1btn3);

        // A tap on this image goes straight to openPortal, with no animation delay unlike the
        // tiles.
        imgPortal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPortal();
            }
        });

        // showBanner looks up its container in the layout, so it has to follow setContentView.
        showBanner();

        // Each scheduling method uses a fixed request code with FLAG_UPDATE_CURRENT, so running
        // onCreate again replaces the earlier alarm rather than adding a second one.
        notificationevening();

        notificationmorning();


        AudienceNetworkAds.initialize(this);
        // Creates the interstitial and starts loading it; nothing in this screen shows it on its
        // own.
        loadInterstitialAd();


        // Initialisation is asynchronous: the engine reports back through onInit on this activity,
        // and until then its voice and rate settings are not applied.
        tts = new TextToSpeech(this, this);
        // Loaded before clickListeners runs, because every tile handler starts and re-listens to
        // this same instance.
        animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.blink);
        setNotification();

        // init must come before clickListeners, which would otherwise call setOnClickListener on
        // null fields.
        init();
        clickListeners();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle keeps the toolbar's drawer icon in step with the drawer, and syncState sets
        // the icon's starting state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Every drawer item tap is routed to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);


        // Being offline only produces a notice; the screen stays fully usable and the ads and
        // alarms above have already been requested.
        if (!AppStatus.getInstance(this).isOnline()) {

            // The platform AlertDialog is built through a ContextThemeWrapper so that it takes the
            // app theme's styling.
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AppTheme);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctw);
            alertDialog.setTitle("No internet connection");
            alertDialog.setMessage("Check your  internet connection or try again");
            // The handler is empty because the dialog button dismisses the dialog by default.
            alertDialog.setPositiveButton("ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            alertDialog.show();
        }
    }

    /**
     * Opens the page in a Custom Tab whose toolbar uses colorAccent. setPackage pins the tab to
     * one browser package instead of letting the system choose a handler.
     */
    private void openPortal() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorAccent));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse("https://1377.win.qureka.com"));

    }


    /**
     * Finds the next 08:12:00.000 from now. If the current time is already past it, the first
     * trigger moves to tomorrow. For example, at 09:00 the first trigger is tomorrow at 08:12, and
     * at 07:00 it is today at 08:12. At exactly 08:12:00.000, after is false, so today is kept.
     */
    private void notificationmorning() {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 12);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar2.after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }
        Intent intent = new Intent(this, AlarmReceiverMorning.class);
        // Request code 2 and the AlarmReceiverMorning target keep this PendingIntent distinct from
        // the evening alarm (code 1) and the reminder alarm (code 0), so none of them cancels
        // another.
        PendingIntent pi = PendingIntent.getBroadcast(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
        // This second call replaces the daily alarm set just above, because both use the same
        // PendingIntent. The interval that takes effect is five hours, starting at the same first
        // trigger.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 5 * AlarmManager.INTERVAL_HOUR, pi);
    }


    /**
     * Uses the same next-occurrence rule as the morning alarm, at 17:10 with a one-day interval.
     * At 18:00 the first trigger becomes tomorrow at 17:10, and at 16:00 it is today at 17:10.
     */
    private void notificationevening() {

        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 10);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar2.after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }
        Intent intent = new Intent(this, AlarmReceiver1.class);
        // Request code 1 and the AlarmReceiver1 target make this a separate alarm, which later
        // calls update instead of duplicating.
        PendingIntent pi = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);


    }


    /**
     * Creates the interstitial, attaches logging callbacks and starts loading it. Nothing here
     * shows the ad; that happens only through showInterstitialAd.
     */
    private void loadInterstitialAd() {

        // The placement id comes from a string resource, so it can be changed without touching
        // this code.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebookInterstitialAd));
        // Every callback here only writes to the log; a failed load, a dismissal or a click
        // triggers no retry or navigation.
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        // The listener is attached before loadAd so that the load's own success or error callbacks
        // reach it.
        interstitialAd.setAdListener(adListener);

        // Request an ad
        interstitialAd.loadAd();
    }


    /**
     * show is called only after a successful load, because showing before onAdLoaded has nothing
     * to display. This expects loadInterstitialAd to have run first, since interstitialAd is
     * created there.
     */
    public void showInterstitialAd() {
        // Show the ad if it's ready
        if (interstitialAd.isAdLoaded()) {
            // Nothing in this file calls this method, so any caller must come after onCreate has
            // run loadInterstitialAd.
            interstitialAd.show();
        }
    }


    /**
     * Builds a 50dp-high banner, attaches it to the banner_Ads22 container and starts its load.
     * The view stays in the layout until onDestroy releases it.
     */
    private void showBanner() {
        FacebookadView1 = new AdView(MainActivity.this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_Ads22);
        adContainer.addView(FacebookadView1);
        FacebookadView1.loadAd();
    }


    public void setNotification() {

        Intent alarmIntent = new Intent(MainActivity.this, AlarmReceiver.class);
        // Request code 0 and the AlarmReceiver target separate this alarm from the morning and
        // evening ones. FLAG_UPDATE_CURRENT makes each onCreate replace it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // AlarmManager reads the interval in milliseconds, so one minute is 60 * 1000. AlarmReceiver
        // compares reminder times to the minute. The first trigger is the current time, so it is
        // due immediately.
        int minute = 60 * 1000;
        // Logs the interval, which is always 60000.
        Log.e("time==,", "" + minute);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), minute, pendingIntent);

        // Sets the receiver component to enabled at runtime, so the broadcasts above reach it even
        // if it had been disabled. DONT_KILL_APP keeps the app's process alive through this state
        // change.
        this.getPackageManager().setComponentEnabledSetting(new ComponentName(this, AlarmReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }

    /**
     * Binds the seven tiles by id; it only works after setContentView, because before that the
     * lookups return null.
     */
    private void init() {
        btn_start = findViewById(R.id.btn_start);
        btn_mudra = findViewById(R.id.btn_mudra);
        btn_exercise = findViewById(R.id.btn_exercise);
        // The field is spelled calender but the id is btn_calander, the same id the switch in
        // setAnimationListeners matches on.
        btn_calender = findViewById(R.id.btn_calander);
        btn_setting = findViewById(R.id.btn_setting);
        btn_remind = findViewById(R.id.btn_remind);
        btn_feedback = findViewById(R.id.btn_feedback);
    }


    /**
     * Each handler starts the blink on its own tile and then points the shared animation's
     * listener at that view. The navigation waits for onAnimationEnd, so the target opens only
     * after the blink completes.
     */
    private void clickListeners() {
        btn_setting.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                btn_setting.startAnimation(animation);
                setAnimationListeners(view);
            }
        });

        btn_calender.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                btn_calender.startAnimation(animation);
                setAnimationListeners(view);
            }
        });


        btn_exercise.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                btn_exercise.startAnimation(animation);
                setAnimationListeners(view);
            }
        });

        btn_mudra.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                btn_mudra.startAnimation(animation);
                setAnimationListeners(view);
            }
        });

        btn_remind.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                btn_remind.startAnimation(animation);
                setAnimationListeners(view);
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                btn_start.startAnimation(animation);
                setAnimationListeners(view);
            }
        });

        btn_feedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                btn_feedback.startAnimation(animation);
                setAnimationListeners(view);
            }
        });
    }

    /**
     * Builds an explicit intent from the application context but starts it through this activity,
     * so the new screen joins the current task. The raw Class parameter accepts any activity
     * class.
     */
    public void sendIntentData(Class targetClass) {
        Intent intent = new Intent(getApplicationContext(), targetClass);
        startActivity(intent);
    }

    /**
     * The final view is captured by the anonymous listener, and its id picks the destination when
     * the blink ends. The feedback tile opens the store page instead of an activity, and an id not
     * listed here does nothing.
     */
    public void setAnimationListeners(final View view) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                switch (view.getId()) {
                    case R.id.btn_start:
                        sendIntentData(ActivityExerciseDetail.class);
                        break;
                    case R.id.btn_calander:
                        sendIntentData(ActivityCalender.class);
                        break;

                    case R.id.btn_exercise:
                        sendIntentData(ExerciseupdateActivity.class);
                        break;

                    case R.id.btn_setting:
                        sendIntentData(ActivitySetting.class);
                        break;

                    case R.id.btn_remind:
                        sendIntentData(ActivityReminder.class);
                        break;

                    case R.id.btn_feedback:
                        sendFeedback();
                        break;

                    case R.id.btn_mudra:
                        sendIntentData(MudraPoseyoga.class);
                        break;
                }
            }
        });
    }

    /**
     * super is never called, so back does not close the screen directly. Rate Us opens the store
     * page and leaves this activity running, and Later calls finishAffinity, which finishes every
     * activity in this task. Cancelling the dialog by tapping outside it keeps the app open.
     */
    @Override
    public void onBackPressed() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Rate Us:");
        builder.setMessage("Daily Yoga Workout is the one of the best daily yoga workout app please share for your feedback to improve this. Thanking You ");
        builder.setPositiveButton("Rate Us.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The market: scheme is handled only by an installed store app. If there is none,
                // startActivity throws ActivityNotFoundException and a toast is shown instead of a
                // crash.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Sorry, Google Play is required to rate this app", Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
            }
        });

        builder.show();
    }


    /**
     * Uses the same store-page launch and toast fallback as the rating dialog and the drawer's
     * Rate item.
     */
    public void sendFeedback() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Sorry, Google Play is required to rate this app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Relies on showBanner and loadInterstitialAd having set both fields in onCreate, since
        // neither is null-checked here.
        FacebookadView1.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        Log.e("'=i=", status + "");

        if (status == TextToSpeech.SUCCESS) {
            Log.e("get tts==", Locale.getDefault() + "");
            if (status == TextToSpeech.SUCCESS) {
                Set<String> features = new HashSet<>();
                features.add("male");
                // Requests a specific named en-US voice tagged with a male feature. If the engine
                // has no voice of that name, this request has no effect.
                Voice voice = new Voice("en-us-x-sfg#male_2-local", new Locale("en", "US"), 800, 200, true, features);
                tts.setVoice(voice);
                // A rate of 1.0 is normal speed, so 0.8f speaks about a fifth slower.
                tts.setSpeechRate(0.8f);
            }
            int result = tts.setLanguage(Locale.forLanguageTag("US"));

            // Missing data or an unsupported language is only logged, and the engine keeps its
            // current language.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("tts===", "not supported");

            }

        } else {
            Toast.makeText(this, "TTS initilization Failed", Toast.LENGTH_LONG).show();
            Log.e("TTS", "initilization Failed");
        }

    }


    /**
     * Checks the item id in one if-else chain. Every path closes the drawer and returns true so
     * the item shows as selected, except a failed store launch, which returns early and leaves the
     * drawer open.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_Rate) {
            // Uses the same store-page launch as sendFeedback, but here the failure branch returns
            // before the drawer is closed.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "Sorry, Google Play is required to rate this app", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if (id == R.id.nav_Share) {
            shareApp();
        } else if (id == R.id.nav_Privacy) {
            // This implicit VIEW intent goes to whichever browser the system picks; unlike the
            // store launches, nothing catches a failure here.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/privacy-policy.html")));
        } else if (id == R.id.btn_menu_letsgo) {
            sendIntentData(ActivityExerciseDetail.class);
            // overridePendingTransition applies only to the transition just started, so it has to
            // come right after sendIntentData in each branch.
            overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
        } else if (id == R.id.btn_menu_exercise) {
            sendIntentData(ExerciseupdateActivity.class);
            overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
        } else if (id == R.id.btn_menu_calender) {
            sendIntentData(ActivityCalender.class);
            overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
        } else if (id == R.id.btn_menu_reminder) {
            sendIntentData(ActivityReminder.class);
            overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
        } else if (id == R.id.btn_menu_setting) {
            sendIntentData(ActivitySetting.class);
            overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
        } else if (id == R.id.btn_menu_Mudra) {
            sendIntentData(MudraPoseyoga.class);
            overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
        } else if (id == R.id.btn_menu_kidsyoga) {
            // A web store URL, so the system may open it in a store app or in a browser, whichever
            // handles that link.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.exerciseforkids.kidsexercise"));
            startActivity(intent);
        }

        // Looked up again on each call rather than kept from onCreate; closing the START drawer
        // hides the menu once its target has been launched.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shares a plain-text message with a store link built from the runtime package name. For
     * example, package p produces a link ending in details?id=p. The chooser forces the user to
     * pick an app even when a default share target is set.
     */
    private void shareApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String send = "Hey! Download  for all Daily yoga Workouts app, share with your friends  thankingyou  \n Download Link:" + "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, send);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Daily Yoga Workouts  ");
        Intent chooseIntent = Intent.createChooser(shareIntent, "Share using");
        // The chooser is started from this activity, so the picked app runs as part of the current
        // task.
        startActivity(chooseIntent);
    }


}
