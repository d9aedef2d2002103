/*
 * Runs the settings screen: reads the saved level, rest time and count-down time from one private
 * SharedPreferences file, shows them, and lets the user change them through dialogs that write
 * back to the same file. In onCreate, init must run before the level text is set and before
 * clickListeners, since both use the views it looks up. A level pick is saved and the screen is
 * rebuilt through recreateActivity so onCreate reads it afresh, while time picks update their
 * labels in place. Other rows open the store page, a share chooser, an email chooser, the privacy
 * page or the voice dialog of ActivityExerciseDetail. Leaving returns to MainActivity and may show
 * the preloaded full-screen ad.
 */
package com.talvovio.dailyyoga;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings({ "ConstantConditions", "unused" })
public class ActivitySetting extends AppCompatActivity {
    Toolbar toolbar;
    SharedPreferences preferences;
    // Editor created once in onCreate; showLevelTypeDialog writes through it, while showRestDialog
    // makes its own.
    SharedPreferences.Editor editor;
    LinearLayout layout_rest,layout_count_down,layout_sound,layout_share_app,layout_rate,layout_feedback,layout_privacy;
    TextView tv_rest_time,tv_count_down_time,tv_level_type;
    LinearLayout layout_type;
    // Working value of the open time dialog, shared by its prev and next buttons; showRestDialog
    // reloads it from preferences before it is shown, so the initial 10 is always overwritten
    // first.
    int pos=10;
    // Display text of the current level; showLevelTypeDialog compares it with the radio button
    // labels, so it must equal one of the easy, medium or difficult strings for a button to start
    // checked.
    String level;
    private final String TAG = ActivityResult.class.getSimpleName();
    private InterstitialAd fbinterstitialAd;
    // Kept as a field so the radio listener can dismiss the dialog it belongs to.
    AlertDialog dialog_type;
    private AdView FacebookadView2, FacebookadView1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        showBanner();
        loadInterstitialAd();
        // Opened before the level read below and before any dialog can open, since all of them use
        // this file.
        preferences = getSharedPreferences(Constants.MY_PREF,MODE_PRIVATE);
        editor =preferences.edit();
        init();
        // With no saved level, easy is shown and used for matching but is not written back, so the
        // key stays absent until the user picks a level.
        if(preferences.getString(Constants.LEVEL_TYPE,null) == null)
        {
            level = getResources().getString(R.string.easy);
            tv_level_type.setText(getResources().getString(R.string.easy));
        }
        else
        {
            level = preferences.getString(Constants.LEVEL_TYPE,null);
        }
        tv_level_type.setText(level);
        clickListeners();
        // These defaults (30 and 15) match those in showRestDialog, so on a fresh install the
        // label and the dialog's starting value agree; for example, 30 is shown as "30 secs".
        tv_rest_time.setText(String.format("%d secs", preferences.getInt(Constants.REST_TIME, 30)));
        tv_count_down_time.setText(String.format("%d secs", preferences.getInt(Constants.COUNT_DOWN_TIME, 15)));
    }
    private void loadInterstitialAd() {
        // Created and loading as soon as the screen opens, so it may be ready by the time
        // onBackPressed checks isAdLoaded; the listener only logs events.
        fbinterstitialAd = new InterstitialAd(this,getString(R.string.facebookInterstitialAd));
        InterstitialAdListener adListener = new InterstitialAdListener() {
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
        };
        fbinterstitialAd.setAdListener(adListener);
        fbinterstitialAd.loadAd();

    }

    private void showBanner() {
        // Banner of fixed 50 dp height added to the banner_Ads22 container and released in
        // onDestroy.
        FacebookadView1 = new AdView(this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout bannerAdContainer = findViewById(R.id.banner_Ads22);

        // Add the ad view to your activity layout

        bannerAdContainer.addView(FacebookadView1);
        FacebookadView1.loadAd();
    }
    @SuppressLint("SetTextI18n")
    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if there is no action bar; setSupportActionBar just above
        // installs the toolbar as one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.action_settings));
        // The up arrow takes the same custom back path, returning to MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        layout_rest = findViewById(R.id.layout_rest);
        layout_count_down = findViewById(R.id.layout_count_down);
        layout_sound = findViewById(R.id.layout_sound);
        layout_share_app = findViewById(R.id.layout_share_app);
        layout_rate = findViewById(R.id.layout_rate);
        layout_feedback = findViewById(R.id.layout_feedback);
        layout_privacy = findViewById(R.id.layout_privacy);
        tv_rest_time = findViewById(R.id.tv_rest_time);
        tv_count_down_time = findViewById(R.id.tv_count_down_time);
        tv_level_type = findViewById(R.id.tv_level_type);
        layout_type = findViewById(R.id.layout_type);
    }

    // Does not call super. It brings back MainActivity, clearing the screens above it, finishes
    // this screen and, if the interstitial has loaded, shows it on top; any error from show is
    // ignored.
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        if (fbinterstitialAd!=null){
            if (fbinterstitialAd.isAdLoaded()){
                try {
                    fbinterstitialAd.show();
                }catch (Throwable ignored){

                }
            }
        }
    }

    // Starts a new instance without animation so onCreate re-reads the saved level, and finishes
    // the current one.
    public void recreateActivity() {
        Intent intent = new Intent(getApplicationContext(), ActivitySetting.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and interstitial created in onCreate before the activity is torn
        // down.
        FacebookadView1.destroy();
        fbinterstitialAd.destroy();
        super.onDestroy();
    }


    private void clickListeners() {
        layout_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy_url string resource with whatever app handles ACTION_VIEW for
                // it.
                final Intent browserintent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.privacy_url)));
                startActivity(browserintent);
            }
        });

        layout_rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rest time is bounded from 10 to 180 seconds; the count-down below is bounded
                // from 10 to 15.
                showRestDialog(true,180,10);
            }
        });
        layout_count_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestDialog(false,15,10);
            }
        });

        layout_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(ActivitySetting.this);
            }
        });

        layout_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getApplicationContext().getPackageName();
                try {
                    // Tries the store app's market: scheme first; if no app handles it,
                    // ActivityNotFoundException is caught and the store's web page for the same
                    // package id is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        layout_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });

        layout_sound.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                // Reuses the static voice dialog of the exercise detail screen with this activity
                // as its host.
                ActivityExerciseDetail.showVoiceDialog(ActivitySetting.this);
            }
        });
        layout_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevelTypeDialog();
            }
        });
    }


    @SuppressLint("SetTextI18n")
    public void showRestDialog(final boolean isRest, final int max, final int min) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ActivitySetting.this,R.style.AlertDialogCustom);
        // With min 10 and max 180 the title reads the set_duration text, then " (10 ~ 180", the
        // sec text and " )".
        mBuilder.setTitle(getResources().getString(R.string.set_duration) + " (" + min + " ~ " + max + getResources().getString(R.string.sec) + " )");
        View mView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_select_time,null);
        mBuilder.setView(mView);
        ImageView btn_next = mView.findViewById(R.id.btn_next);
        ImageView btn_prev = mView.findViewById(R.id.btn_prev);
        final TextView textView = mView.findViewById(R.id.tv_time);

        // pos is reloaded from the saved value each time the dialog opens, so steps taken in a
        // cancelled dialog are dropped.
        if (isRest){
            pos=preferences.getInt(Constants.REST_TIME,30);
        }else {
            pos=preferences.getInt(Constants.COUNT_DOWN_TIME,15);
        }
        textView.setText(""+pos);

        btn_prev.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Each tap moves one second and stops at the bounds: for the count-down, starting
                // at the default 15 with max 15, next does nothing, while prev walks 14, 13 … down
                // to 10 and then stops.
                if (pos>min){
                   textView.setText(""+--pos);
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (pos<max){
                    textView.setText(""+ ++pos);
                }
            }
        });
        mBuilder.setCancelable(true);
        mBuilder.setPositiveButton(getResources().getString(R.string.set), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This local shadows the field and is parsed from the label, which only ever holds
                // digits written by the code above, so parseInt gets a plain integer.
                int pos = Integer.parseInt(textView.getText().toString());
                SharedPreferences.Editor editor=preferences.edit();
                if (isRest){
                    editor.putInt(Constants.REST_TIME,pos);
                    tv_rest_time.setText(String.format("%d secs", pos));
                }
                else {
                    tv_count_down_time.setText(String.format("%d secs", pos));
                    editor.putInt(Constants.COUNT_DOWN_TIME,pos);
                }
                // apply writes asynchronously; the label was already updated above, so the screen
                // does not wait for the write.
                editor.apply();
            }
        });
        mBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mBuilder.create().show();
    }


    @SuppressLint("InflateParams")
    public void showLevelTypeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySetting.this,R.style.AlertDialogCustom);
        builder.setTitle(getResources().getString(R.string.level));
        View levelView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_level_type,null);

        RadioGroup radioGroup = levelView.findViewById(R.id.rg_main);
        RadioButton rd_easy = levelView.findViewById(R.id.rd_easy);
        RadioButton rd_medium = levelView.findViewById(R.id.rd_medium);
        RadioButton rd_difficult = levelView.findViewById(R.id.rd_difficult);

        rd_easy.setText(getResources().getString(R.string.easy));
        rd_medium.setText(getResources().getString(R.string.medium));
        rd_difficult.setText(getResources().getString(R.string.defficult));

        ArrayList<RadioButton> list = new ArrayList<>();
        list.add(rd_easy);
        list.add(rd_medium);
        list.add(rd_difficult);

        // Marks the button whose label equals level, or none if nothing matches; it runs before
        // the listener is attached below, so it does not trigger a save and rebuild.
        for (int i=0;i<list.size();i++)
        {
            if (level.equals(list.get(i).getText().toString()))
            {
                list.get(i).setChecked(true);
            }
        }

        // Selecting a different button stores that button's label text as the level, closes the
        // dialog and rebuilds the screen; tapping the already-checked button is not a change, so
        // nothing happens.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);

                editor.putString(Constants.LEVEL_TYPE,checkedRadioButton.getText().toString());
                editor.commit();
                editor.apply();
                dialog_type.dismiss();
                recreateActivity();
            }
        });

        builder.setView(levelView);
        dialog_type = builder.create();
        dialog_type.show();
    }

    public static void shareApp(Activity activity){
        // The share text is the share_1 string followed on a new line by the store page address
        // built from this app's package name; the same address is also attached as EXTRA_STREAM.
        final String appUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = activity.getResources().getString(R.string.share_1) + "\n" + Uri.parse(appUrl);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse(appUrl));
        // NEW_TASK lets the chooser start from any Activity handed in, since this method is static
        // and takes the host as a parameter.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(sharingIntent,activity.getResources().getString(R.string.share_to)));
    }

    public void sendFeedback() {
        // Builds an email to the address in the mail_feedback_email resource, with a footer of OS
        // release, app version, brand, model and manufacturer under a dashed line.
        Intent mail = new Intent(Intent.ACTION_SEND);
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.mail_feedback_email)});
        mail.putExtra(Intent.EXTRA_CC, "");
        // Any exception from the version lookup or from startActivity is caught and discarded, so
        // in that case the tap does nothing visible.
        try {
            String versionName= getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mail.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedback_msg));
            mail.putExtra(Intent.EXTRA_TEXT, "\n\n----------------------------------\n" + getResources().getString(R.string.device_os) + Build.VERSION.RELEASE + "\n" + getResources().getString(R.string.app_version) + versionName + "\n Device Brand: " + Build.BRAND + "\n" + getResources().getString(R.string.device_model) + Build.MODEL + "\n" + getResources().getString(R.string.manufacturer) + Build.MANUFACTURER);
            // The message/rfc822 type narrows the chooser to apps that handle email.
            mail.setType("message/rfc822");
            startActivity(Intent.createChooser(mail, getResources().getString(R.string.email_client)));
        } catch (Exception e) {

        }
    }
}
