/*
 * Runs a guided workout screen that plays a shuffled list of exercises one at a time. A ready
 * countdown comes first, then each exercise, then a rest countdown before the next, and finally a
 * result screen and a notification. Control goes from setCountDownTimer or the ready skip button
 * to setExerciseData. From the done or next buttons it goes to setNextData, which either advances
 * pos and opens the rest view through setSkip and setSkipTimer, or calls showResult after the last
 * exercise. onPause and cancelTimer stop the timers but keep their flags, so restartTimers can
 * restart them from onResume. Speech and sound effects are each gated by a separate shared
 * preference.
 */
package com.talvovio.dailyyoga;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.talvovio.dailyyoga.data.DataManager;
import com.talvovio.dailyyoga.model.ModelExercise;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ActivityExerciseDetail extends AppCompatActivity {
    RelativeLayout layout_tv_count;
    TextView btn_skip_timer, tv_horizontal_progress, tv_skip_time, tv_ready_count_down, tv_ready_timer, tv_exercise, tv_ready_exercise, tv_type, btn_ready_skip, tv_take_rest, tv_skip_name, tv_dialog_title, tv_dialog_des, tv_horizontal_exercise_name;
    ImageView btn_back, btn_detail, btn_speak, btn_dialog_close, btn_next, btn_play, btn_done;
    LinearLayout layout_main, layout_ready, layout_ready_img, layout_skip, layout_progress, layout_dialog, layout_skip_dialog, layout_horizontal_progress, layout_bottom_exercise;
    ImageView img_exercise, img_skip, img_ready, img_dialog_main, img_pause_horizontal, img_skip_horizontal;
    ProgressBar progressBar, horizontal_progress;
    List<ModelExercise> exerciseList ;
    DataManager manager;
    SharedPreferences preferences;
    Format format;
    Calendar calendar;
    String date;
    /**
     * countDownTimer drives the ready phase, skipTimer the rest phase and progress_timer the timed
     * phase; each setter replaces its field with a new instance.
     */
    CountDownTimer countDownTimer, progress_timer, skipTimer;
    Handler handler;
    /**
     * countDownTime holds the ready countdown's remaining seconds so that a restart resumes from
     * there; count_down_val is its configured length.
     */
    int countDownTime = 0, count_down_val = 0;
    /**
     * Each flag is set on every tick of its timer and cleared when that phase finishes or is
     * skipped; restartTimers reads isCountDown and isSkipTimer to pick what to restart.
     */
    boolean isCountDown = false, isHorizontalTimer = false, isSkipTimer=false;
    Animation animation_slide_up,animation_slide_down;
    /**
     * pos indexes the current exercise in exerciseList. skip counts rest ticks since setSkip reset
     * it and also drives progressBar. pause_length is the seconds left on progress_timer, which
     * btn_play resumes from. mm is read as the timed phase's total seconds.
     */
    int mm = 0, pause = 0, pause_length = 0, pos = 0, rest_val = 0,resumeSkip=0,skip=0;
    SegmentedProgressBar segment_progress;
    MediaPlayer mediaPlayer;
    /**
     * Static, so the total lives beyond one instance; it is reset to 0 when the ready phase ends,
     * so countdown time is not counted.
     */
    public static long activity_time;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdView fbadView;
    private InterstitialAd interstitialAd;

    ConnectionDetector cd;
    ImageView imgPortal;
    String level,startTime;
    /**
     * Set in onPause and cleared in onResume; when set, setNextData returns right after
     * showResult.
     */
    boolean interstitialCanceled;
    private final String TAG = ActivityExerciseDetail.class.getSimpleName();


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_exercise_detail);
        exerciseList = new ArrayList<>();
        mediaPlayer = new MediaPlayer();
        preferences = getSharedPreferences(Constants.MY_PREF, MODE_PRIVATE);
        manager = DataManager.getInstance(getApplicationContext());
        List<ModelExercise> list = MainActivity.getExerciseData(this);
        // Shuffling a list of indices and then copying by index gives exerciseList the source's
        // exercises in random order, without changing the source list.
        List<Integer> randomIndex = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            randomIndex.add(i);
        }
        Collections.shuffle(randomIndex);

        imgPortal = findViewById(R.id.qureka);
        imgPortal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPortal();
            }
        });
        for (int i = 0; i < list.size(); i++) {
            exerciseList.add(list.get(randomIndex.get(i)));
        }
        calendar = Calendar.getInstance();
        // The date is taken once at creation, and btn_done stores it with every history row, so a
        // workout running past midnight records its start date.
        format = new SimpleDateFormat("dd/MM/yyyy");
        date = format.format(calendar.getTime());
        init();

        loadInterstitialAd();
        showBanner();


        clickListeners();
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        startTime = sdf.format(new Date());
        Log.e("time1==", "" + startTime);
        // The ready countdown length defaults to 15 seconds when none is stored.
        count_down_val = preferences.getInt(Constants.COUNT_DOWN_TIME, 15);
        // The ready view previews the first exercise, so exerciseList must hold at least one entry
        // or get(0) throws.
        Glide.with(getApplicationContext()).asGif().load(Constants.ASSET_GIF_PATH + exerciseList.get(0).image + Constants.EXTENSION).into(img_ready);
        speak(getResources().getString(R.string.readytogo) + exerciseList.get(0).name, true);
        tv_ready_exercise.setText(exerciseList.get(0).name);
        // When this countdown finishes or is skipped, setExerciseData(pos) shows exercise 0.
        setCountDownTimer(count_down_val);
    }

    /**
     * Opens a fixed web address in a custom tab with the accent toolbar colour; setPackage
     * restricts the launch to a single browser package.
     */
    private void openPortal() {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorAccent));
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse("https://1377.win.qureka.com"));
    }

  /**
   * The com.facebook.ads interstitial is requested once at creation; its listener only logs, and
   * the ad is shown only from the exit dialog's Exit button.
   */
  private void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this,getResources().getString(R.string.facebookInterstitialAd));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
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
        });

        interstitialAd.loadAd();
    }

   /**
    * Shows the ad only once loading has completed; otherwise the exit goes ahead without it.
    */
   private void showInterstitialAd(){
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onStart() {
        super.onStart();

        // A new player replaces the one made in onCreate or released by cancelTimer in onStop.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();

    }

    /**
     * Binds the view fields and the slide animations; it must run before clickListeners and before
     * any timer, since all of them use these fields.
     */
    private void init() {
        animation_slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        animation_slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        layout_ready = findViewById(R.id.layout_ready);
        layout_ready_img = findViewById(R.id.layout_ready_img);
        layout_skip = findViewById(R.id.layout_skip);
        layout_progress = findViewById(R.id.layout_progress);
        layout_main = findViewById(R.id.layout_main);
        layout_dialog = findViewById(R.id.layout_dialog);
        layout_skip_dialog = findViewById(R.id.layout_skip_dialog);
        layout_horizontal_progress = findViewById(R.id.layout_horizontal_progress);
        tv_ready_timer = findViewById(R.id.tv_ready_timer);
        tv_ready_count_down = findViewById(R.id.tv_ready_count_down);
        layout_tv_count = findViewById(R.id.layout_tv_count);
        tv_ready_exercise = findViewById(R.id.tv_ready_exercise);
        tv_take_rest = findViewById(R.id.tv_take_rest);
        tv_skip_name = findViewById(R.id.tv_skip_name);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        tv_dialog_des = findViewById(R.id.tv_dialog_des);
        tv_skip_time = findViewById(R.id.tv_skip_time);
        tv_horizontal_progress = findViewById(R.id.tv_horizontal_progress);
        tv_horizontal_exercise_name = findViewById(R.id.tv_horizontal_exercise_name);
        img_ready = findViewById(R.id.img_ready);
        img_dialog_main = findViewById(R.id.img_dialog_main);
        img_pause_horizontal = findViewById(R.id.img_pause_horizontal);
        img_skip_horizontal = findViewById(R.id.img_skip_horizontal);
        btn_back = findViewById(R.id.btn_back);
        btn_detail = findViewById(R.id.btn_detail);
        btn_speak = findViewById(R.id.btn_speak);
        btn_dialog_close = findViewById(R.id.btn_dialog_close);
        img_exercise = findViewById(R.id.img_exercise);
        btn_play = findViewById(R.id.btn_play);
        img_skip = findViewById(R.id.img_skip);
        tv_type = findViewById(R.id.tv_type);
        btn_ready_skip = findViewById(R.id.btn_ready_skip);
        btn_skip_timer = findViewById(R.id.skip_timer);
        progressBar = findViewById(R.id.progressBar);
        horizontal_progress = findViewById(R.id.horizontal_progress);
        segment_progress = findViewById(R.id.segment_progress);
        layout_bottom_exercise = findViewById(R.id.layout_bottom_exercise);
        tv_exercise = findViewById(R.id.tv_exercise);
        btn_done = findViewById(R.id.btn_done);
        btn_next = findViewById(R.id.btn_next);



    }

    /**
     * Plays a sound effect: 1 selects the done sound, 2 the whistle, and any other value starts
     * whatever player is current. A player that is still playing is stopped and replaced first, so
     * a new sound cuts off the old one. Nothing starts unless the isSound preference (default
     * true) is set, and OutOfMemoryError is caught and logged.
     */
    public void playMediaPlayer( int sound) {

        try {


            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                Log.e("inSound0==", "true");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();

            }
            // Each branch releases the current player before creating one bound to a raw resource,
            // so only one native player is held.
            if (sound == 1) {
                Log.e("inSound1==", "true");
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.done);
            } else if (sound == 2) {
                Log.e("inSound2==", "true");
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.whistle);
            }

            if (preferences.getBoolean(Constants.isSound, true)) {
                Log.e("inSound3==", "true");
                mediaPlayer.start();
            }

            Log.e("inSound==", "" + mediaPlayer.isPlaying());
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        checkOrientation(newConfig);
    }

    /**
     * Slides up the detail panel for the exercise at pos and fills in its title, description and
     * image; btn_dialog_close or the back key hides it again.
     */
    public void showDetailDialog() {
        try {


            layout_dialog.setVisibility(View.VISIBLE);
            layout_dialog.startAnimation(animation_slide_up);
            tv_dialog_title.setText("" + exerciseList.get(pos).name);
            tv_dialog_des.setText(exerciseList.get(pos).description);
            Glide.with(getApplicationContext()).load(Constants.ASSET_GIF_PATH + exerciseList.get(pos).image + Constants.EXTENSION).into(img_dialog_main);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }

    }

    /**
     * Hides the banner in landscape; the portrait branch only logs.
     */
    private void checkOrientation(Configuration newConfig) {


        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("orientation===", "landscape");
            fbadView.setVisibility(View.GONE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e("orientation===", "portrait");
        }
    }

    /**
     * Runs the timed exercise phase, ticking once a second. Each tick shows remaining over total,
     * moves horizontal_progress up one step, stores the remaining seconds in pause_length for
     * btn_play, and speaks the count in the last three seconds. On finish the bar is set to mm and
     * setNextData(false) moves on to the rest view.
     */
    public void setProgressTimer(final int seconds) {
        progress_timer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                String timeLeft = formatTime(millisUntilFinished);
                // With mm = 90 and 75 seconds left, this shows "01:15/01:30".
                tv_horizontal_progress.setText(timeLeft + "/" + formatTime(mm * 1000));
                pause++;
                Log.e("progress==", "" + seconds);
                horizontal_progress.setProgress(horizontal_progress.getProgress() + 1);
                pause_length = (int) (millisUntilFinished / 1000);
                if (pause_length <= 3) {
                    speak("" + pause_length, false);
                }
                isHorizontalTimer = true;
                // Marking this phase active and the rest phase inactive makes cancelTimer pause
                // this timer and keeps restartTimers from restarting the rest timer.
                isSkipTimer=false;

            }

            @Override
            public void onFinish() {
                segment_progress.pause();
                horizontal_progress.setProgress(mm);
                setNextData(false);
                progress_timer.cancel();
                isHorizontalTimer = false;


            }
        }.start();

    }

    /**
     * Formatting in GMT keeps the local zone offset out of the result, so 75000 ms gives "01:15".
     * Hours are not shown, so 3600000 ms or more wraps back to "00:00".
     */
    public String formatTime(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(new Date(millis));

    }

    /**
     * Each resume gets a fresh player and restarts every timer whose flag is still set, plus the
     * workout clock. When the ADS_VISIBILITY string is YES, it also requests a new Google Mobile
     * Ads interstitial.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {

        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        restartTimers();

        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
        interstitialCanceled = false;
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            createInterstitial();
        }
    }

    /**
     * The timers were cancelled in onPause or cancelTimer, but their flags were left set, so they
     * are restarted here, along with the workout clock.
     */
    private void restartTimers() {
        // countDownTime is the last ticked remaining time, so a countdown paused with 9 seconds
        // left restarts as a 9-second timer.
        if (isCountDown) {
            setCountDownTimer(countDownTime);
        }
        if (isSkipTimer) {
            Log.e("restSkip==",""+resumeSkip);
            // The rest restarts for its remaining part: with the default 30 seconds and 12 ticks
            // counted in skip, an 18-second timer starts. skip is not reset, so progressBar goes
            // on from 12 toward its max of 30.
            rest_val = preferences.getInt(Constants.REST_TIME, 30);
            rest_val=rest_val-skip;
            Log.e("restTime==",""+rest_val);
            Log.e("restTime1==",""+skip);
            setSkipTimer(rest_val);
        }
        // Ticks only while resumed; onPause and cancelTimer remove the callback, so time in the
        // background is not counted.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                activity_time += 1000;
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * Swaps the exercise view for the between-exercises view. With isProgress true it is a pause
     * screen with no rest timer, where btn_play resumes the timed phase. With false it is the rest
     * screen for the exercise now at pos; setNextData has already advanced pos, so the name, image
     * and counter show the upcoming exercise.
     */
    public void setSkip(boolean isProgress) {
        layout_main.setVisibility(View.GONE);
        layout_skip.setVisibility(View.VISIBLE);
        if (isProgress) {
            layout_progress.setVisibility(View.GONE);
            btn_play.setVisibility(View.VISIBLE);
            tv_take_rest.setVisibility(View.GONE);
        } else {
            speak("take to rest",true);
            btn_play.setVisibility(View.GONE);
            tv_take_rest.setVisibility(View.VISIBLE);
            layout_progress.setVisibility(View.VISIBLE);
            rest_val = preferences.getInt(Constants.REST_TIME, 30);
            Log.e("restTime==",""+rest_val);
            // skip counts elapsed rest ticks from zero, and the bar's max equals the rest length,
            // so 30 ticks of a 30-second rest fill it.
            skip = 0;
            progressBar.setMax(rest_val);
            setSkipTimer(rest_val);
            speak("Next " + exerciseList.get(pos).name, true);
            // pos is zero-based, so with 10 exercises the second one reads 2/10.
            tv_skip_name.setText((pos + 1) + "/" + exerciseList.size() + " " + exerciseList.get(pos).name);
            Glide.with(getApplicationContext()).load (Constants.ASSET_GIF_PATH + exerciseList.get(pos).image + Constants.EXTENSION).into(img_skip);
        }
    }

    /**
     * Advances to the next exercise or ends the workout. While pos is below the last index, it
     * marks pos + 1 segments complete, increments pos and opens the rest or pause view; at the
     * last index it calls showResult. OutOfMemoryError is caught and logged.
     */
    public void setNextData(boolean isProgress) {
        try {
        if (pos < exerciseList.size() - 1) {
            // Finishing exercise 0 of 5 marks one segment complete and sets pos to 1.
            segment_progress.setCompletedSegments(pos + 1);
            pos = pos + 1;


            setSkip(isProgress);
        } else {
            // COMPLETE ALL WORK, GO TO FINISH PAGE
            String formatDate = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
            String currentDate = sdf.format(new Date());
            Log.e("currentDate==", "" + currentDate);
            Log.e("activityTime==", "" + activity_time);
            Log.e("startTime==", "" + startTime);
            Log.e("level==", "" + level);
                // showResult stops every timer before it opens the result screen.
                showResult();
                if (interstitialCanceled) {
                    return;
                }


                if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                    }
                }

        }
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }

    /**
     * Halts everything time-related: the ready and rest timers, the media player and the clock. A
     * running timed phase is cancelled and turned into the pause view through setSkip(true), so
     * btn_play can resume it. The flags are left as they are, which restartTimers relies on.
     * handler is created by restartTimers, which onResume runs.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        if (isHorizontalTimer) {
            progress_timer.cancel();
            setSkip(true);
        }

        // onStart, onResume and the exit dialog's No button each create a new player after this
        // release.
        mediaPlayer.release();

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Back first closes the detail panel if it is open; otherwise it halts the workout and asks
     * whether to exit.
     */
    @Override
    public void onBackPressed() {
        if (layout_dialog.getVisibility() == View.VISIBLE) {
            btn_dialog_close.performClick();
        } else {
            cancelTimer();
            showExitDialog();
        }
    }

    /**
     * Exit returns to MainActivity, finishes this screen and shows the com.facebook.ads
     * interstitial if it has loaded; No carries on with the workout.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityExerciseDetail.this);
        builder.setTitle("STop Training and EXit");
        builder.setMessage("Hey! Where are you going? There is a little bit more!, Try to do all, You Can do It!");


        builder.setPositiveButton("Exit.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and
                // removes the activities above it, instead of stacking a new one.
                startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                showInterstitialAd();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // cancelTimer released the player and stopped the timers and the clock, so the
                // screen goes on with a fresh player and restarts them as onResume does.
                mediaPlayer = new MediaPlayer();
                restartTimers();
            }
        });
        builder.show();
    }

    /**
     * Stopping the screen halts the timers and releases the player, while the flags stay set so
     * onResume can restart them.
     */
    @Override
    public void onStop() {
        cancelTimer();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        cancelTimer();

        super.onDestroy();

    }

    /**
     * Gives the segmented bar one segment per exercise and wires the buttons; it reads
     * exerciseList and the views, so onCreate calls it after both are filled.
     */
    private void clickListeners() {
        segment_progress.setSegmentCount(exerciseList.size());
        segment_progress.setFillColor(getApplicationContext().getResources().getColor(R.color.yellow));
        btn_ready_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping the ready phase resets the workout clock as the countdown's onFinish
                // does, so only exercise time is counted.
                activity_time = 0;
                hideReadyView();
                setExerciseData(pos);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done plays the done sound and stores a history row with the creation date and
                // the current exercise id before advancing; btn_next advances without storing. Any
                // exception, such as a database failure, is logged and also stops the advance.
                try {
                    playMediaPlayer(1);
                    // The database is opened only for this single insert and closed right after
                    // it.
                    manager.open();
                    manager.insertHistory(date, exerciseList.get(pos).id);
                    manager.close();
                    setNextData(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_dialog.startAnimation(animation_slide_down);
                layout_dialog.setVisibility(View.GONE);
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextData(false);
            }
        });
        btn_skip_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping the rest cancels it and clears its flag so onResume won't restart it.
                // It then plays the whistle, as the natural end does, and shows the exercise at
                // pos.
                skipTimer.cancel();
                isSkipTimer = false;
                playMediaPlayer(2);
                Log.e("mp2==",""+mediaPlayer.isPlaying());

                setExerciseData(pos);
            }
        });
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layout_skip.setVisibility(View.GONE);
                layout_main.setVisibility(View.VISIBLE);
                Log.e("pauseLength===", "" + pause_length);
                // Resumes the timed phase paused by cancelTimer from pause_length, the seconds
                // left at its last tick.
                setProgressTimer(pause_length);
            }
        });
        btn_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailDialog();
            }
        });
        btn_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               showVoiceDialog(ActivityExerciseDetail.this);

            }
        });
        layout_skip_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the rest view opens details for the upcoming exercise, since pos has
                // already advanced.
                showDetailDialog();
            }
        });

    }

    /**
     * Static so that any Activity can show it. The switches start from the stored preferences,
     * both defaulting to true, and are written back only on OK; Cancel discards changes.
     * switch_mute writes isMute, which speak reads; switch_tts writes isSound, which
     * playMediaPlayer reads.
     */
    public static void showVoiceDialog(final Activity mActivity) {
        try {
        final SharedPreferences preferences = mActivity.getSharedPreferences(Constants.MY_PREF, mActivity.MODE_PRIVATE);
        AlertDialog.Builder alert_details = new AlertDialog.Builder(mActivity, R.style.AlertDialogCustom);
        alert_details.setTitle(mActivity.getResources().getString(R.string.sound_opt));
        final LayoutInflater inflater = LayoutInflater.from(mActivity.getApplicationContext());
        View view = inflater.inflate(R.layout.dialog_sound_option, null);
        alert_details.setView(view);
        

        TextView tv_tts = view.findViewById(R.id.tv_tts);
        tv_tts.setText(mActivity.getResources().getString(R.string.tts));

        TextView tv_sound = view.findViewById(R.id.tv_sound);
        tv_sound.setText(mActivity.getResources().getString(R.string.sound));

        final Switch switch_mute = view.findViewById(R.id.switch_mute);
        final Switch switch_tts = view.findViewById(R.id.switch_tts);
        switch_mute.setChecked(preferences.getBoolean(Constants.isMute, true));
        switch_tts.setChecked(preferences.getBoolean(Constants.isSound, true));

        alert_details.setPositiveButton(mActivity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                SharedPreferences.Editor editor = mActivity.getSharedPreferences(Constants.MY_PREF, mActivity.MODE_PRIVATE).edit();
                editor.putBoolean(Constants.isMute, switch_mute.isChecked());
                editor.putBoolean(Constants.isSound, switch_tts.isChecked());
                // apply writes to disk in the background, but later reads through the same
                // preferences see the new values at once.
                editor.apply();
                dialog.dismiss();
            }
        });
        alert_details.setNegativeButton(mActivity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alert_details.create();
        alert.show();
        
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }

    /**
     * Adds a 50dp com.facebook.ads banner to banner_container and starts loading it;
     * checkOrientation hides it in landscape.
     */
    private void showBanner() {
        // banner ads
        fbadView = new AdView(this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbadView);
        fbadView.loadAd();
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 stays "12".
     */
    public static String placeZeroIfNeed(int number) {
        return (number >= 10) ? Integer.toString(number) : String.format("0%s", Integer.toString(number));
    }

    /**
     * Runs the ready countdown. Each tick stores the remaining whole seconds in countDownTime and
     * sets isCountDown so a pause can resume it, and shows mm:ss. In the last three seconds it
     * also speaks the number and shows it large. On finish it clears that state, resets the
     * workout clock and shows the exercise at pos.
     */
    public void setCountDownTimer(final int seconds) {
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.e("time==", "" + millisUntilFinished);
                countDownTime = (int) (millisUntilFinished / 1000);
                isCountDown = true;
                long totalSecs = millisUntilFinished / 1000;
                // For 75000 ms, minutes is 1 and seconds is 75 - 60 = 15, shown as "01:15".
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                String mm = placeZeroIfNeed(minutes);
                int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes));
                String ss = placeZeroIfNeed(seconds);

                tv_ready_timer.setText(mm + ":" + ss);
                if (totalSecs <= 3) {
                    String total = String.valueOf(totalSecs);
                    speak(total, false);
                    layout_tv_count.setVisibility(View.VISIBLE);
                    tv_ready_count_down.setText(total);

                }
            }

            public void onFinish() {
                Log.e("inFinish==", "true");
                countDownTime = 0;
                isCountDown = false;
                activity_time = 0;
                hideReadyView();
                setExerciseData(pos);
            }
        }.start();

    }

    /**
     * Runs the rest countdown, cancelling any earlier one so only the newest ticks. Each tick adds
     * one to skip, which the progress bar shows and restartTimers subtracts from the rest length.
     * On finish it plays the whistle and shows the exercise at pos.
     */
    public void setSkipTimer(final int seconds) {
        try {


        if (skipTimer != null)
            skipTimer.cancel();
            skipTimer = new CountDownTimer(seconds * 1000, 1000) {

                public void onTick(long millisUntilFinished) {


                    skip++;
                    int total = (int) (millisUntilFinished / 1000);
                    Log.e("skip1==",""+total);
                    Log.e("skip==", total + "");
                    Log.e("mp1==",""+mediaPlayer.isPlaying());
                    tv_skip_time.setText("" + total);
                    progressBar.setProgress(skip);
                    // Marks the rest phase active and the timed phase inactive, which cancelTimer
                    // and restartTimers both read.
                    isSkipTimer = true;

                    isHorizontalTimer=false;

                    resumeSkip=total;
                }

                public void onFinish() {
                    isSkipTimer = false;
                        playMediaPlayer(2);
                        setExerciseData(pos);
                }
            }.start();
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }

    /**
     * Cancels the ready and rest timers and stops the clock but keeps their flags, so onResume
     * restarts them. It also drops the interstitial reference and sets interstitialCanceled, so
     * setNextData returns right after showResult.
     */
    @Override
    public void onPause() {
        try {


            if (skipTimer != null) {
                Log.e("isSkip==", "true");

                skipTimer.cancel();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            handler.removeCallbacksAndMessages(null);
        }catch (Exception e){
            e.printStackTrace();
        }

        mInterstitialAd = null;
        interstitialCanceled = true;

        super.onPause();

    }


    /**
     * Needs mInterstitialAd to exist; createInterstitial calls this right after constructing it.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Builds the Google Mobile Ads interstitial only when ConnectionDetector reports a connection;
     * closing the ad calls showResult.
     */
    private void createInterstitial() {
        cd = new ConnectionDetector(this);

        if (cd.isConnectingToInternet()) {

            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(ActivityExerciseDetail.this);
            mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAds));
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    showResult();

                }
            });
        }

    }

    /**
     * Stops the timers, then opens ActivityResult with the clock total in milliseconds as duration
     * and the exercise count as size. It also posts a notification that reopens the same result
     * intent.
     */
    public void showResult() {
        cancelTimer();
        // ACTIVITY COMPLETED SUCCESSFULLY, BUILD INTENT TO RESULT ACTIVITY
        Intent mIntent = new Intent(getApplicationContext(), ActivityResult.class);
        mIntent.putExtra("duration", activity_time);
        mIntent.putExtra("size", exerciseList.size());

        startActivity(mIntent);
        showNotification(getApplicationContext(),  mIntent);

    }

    /**
     * Cancels the ready countdown so that skipping it does not also fire its onFinish and show the
     * exercise twice, and clears its flag so that onResume does not start it again.
     */
    public void hideReadyView() {
        countDownTimer.cancel();
        isCountDown = false;
        layout_ready.setVisibility(View.GONE);
        layout_ready_img.setVisibility(View.GONE);
        tv_ready_timer.setVisibility(View.GONE);
        img_exercise.setVisibility(View.VISIBLE);
    }

    /**
     * Posts a notification with a fixed id, so a later one replaces the earlier one. From API 26 a
     * channel must exist before posting, so one is created first; creating an existing channel
     * again does not duplicate it. Tapping it launches the given intent through a
     * TaskStackBuilder, and FLAG_UPDATE_CURRENT with request code 0 makes the pending intent carry
     * the newest extras.
     */
    public void showNotification(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        int notificationId = 1;
        String channelId = "channel-01";
        String channelName = "Channel Name";
        // HIGH from API 24 and NONE below; the value is used only as the channel importance, which
        // applies from API 26.
        int importance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_NONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    channelId, channelName, importance);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.congrats)).setContentText(getResources().getString(R.string.done_workout))
                .setAutoCancel(true);


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);

        // Will display the notification in the notification bar
        notificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Shows the exercise at the given index: it hides the rest and detail views, announces the
     * name and the rep value for the stored level, and loads the animated image. The parameter
     * hides the pos field, and every caller passes pos.
     */
    public void setExerciseData(int pos) {

        try {


            Log.e("mps==", "" + mediaPlayer.isPlaying());
            layout_skip.setVisibility(View.GONE);
        if (layout_dialog.getVisibility() == View.VISIBLE) {
            layout_dialog.setVisibility(View.GONE);
        }
        if (layout_main.getVisibility() == View.GONE) {
            layout_main.setVisibility(View.VISIBLE);
        }
        speak(exerciseList.get(pos).name, true);
        layout_horizontal_progress.setVisibility(View.GONE);
        layout_bottom_exercise.setVisibility(View.VISIBLE);
        // On first use LEVEL_TYPE becomes the easy string, so the read below is never null.
        if (preferences.getString(Constants.LEVEL_TYPE, null) == null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(Constants.LEVEL_TYPE, getResources().getString(R.string.easy));
            editor.apply();

        }
        String type = preferences.getString(Constants.LEVEL_TYPE, null);
        // A stored level that matches none of the three strings leaves tv_type with its earlier
        // text, and that text is then spoken.
        if (type.equals(getResources().getString(R.string.easy))) {
            tv_type.setText("" + exerciseList.get(pos).easy);
        } else if (type.equals(getResources().getString(R.string.medium))) {
            tv_type.setText("" + exerciseList.get(pos).medium);
        } else if (type.equals(getResources().getString(R.string.defficult))) {
            tv_type.setText("" + exerciseList.get(pos).difficulty);
        }
        // The text just set is read back, so the spoken value matches the one shown.
        speak(tv_type.getText().toString(), true);
        Glide.with(getApplicationContext()).asGif().load(Constants.ASSET_GIF_PATH + exerciseList.get(pos).image + Constants.EXTENSION).into(img_exercise);
        tv_exercise.setText("" + exerciseList.get(pos).name);

        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
    }

    /**
     * Speaks through the shared MainActivity.tts engine only when the isMute preference is true
     * (default true) and the engine exists. QUEUE_FLUSH drops anything still queued, so a later
     * call cuts off an earlier one. With isDelay the call is posted one second later on a new
     * Handler. NullPointerException and OutOfMemoryError are caught and logged.
     */
    public void speak(final String text, boolean isDelay) {
        try {
        Log.e("speak==", "" + text);
        if (preferences.getBoolean(Constants.isMute, true)) {
            Log.e("speak1==", "" + text);

            if (MainActivity.tts == null)
                return;
            if (isDelay) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        MainActivity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }, 1000);
            } else {
                MainActivity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }

        }catch (NullPointerException | OutOfMemoryError e){
            e.printStackTrace();
        }

    }
}
