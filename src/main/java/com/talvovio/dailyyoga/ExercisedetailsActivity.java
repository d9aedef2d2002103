/*
 * Fills a detail screen from one entry of the static list that ExerciseupdateActivity builds,
 * picking the entry by an int index in the launching intent's extras. onCreate wires the toolbar
 * and starts both ad requests before it reads the extras, so the ads load even when the intent
 * carries no extras and the screen keeps its layout defaults. The native ad is bound to its views
 * later, when its listener's onAdLoaded calls inflateAd. The interstitial stays loaded until a
 * back press asks showInterstitialAd to display it. onDestroy releases both ad objects, which
 * onCreate has always created by then.
 */
package com.talvovio.dailyyoga;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovio.dailyyoga.model.ThirtyCardArrayItemWarmup_new;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows one exercise picked by the "position" extra from ExerciseupdateActivity.warmupList, plus a
 * native ad and an interstitial that is shown when the user leaves.
 */
public class ExercisedetailsActivity extends AppCompatActivity{
    /**
     * Assigned in onCreate only after the extras check passes; with no extras they stay null and
     * nothing reads them again.
     */
    TextView textViewname,textViewdesc;
    GifImageView gifImageView;
    AnimationDrawable animation;
    ThirtyCardArrayItemWarmup_new thirtyCardArrayItemWarmupNew;

    //native ad banner
    private NativeAd nativeAd;
    /**
     * Set by inflateAd when the native ad finishes loading, so they stay null if the ad never
     * loads.
     */
    private NativeAdLayout nativeAdLayout;
    private LinearLayout linearLayout1;
    //facebook ad
    private InterstitialAd fbinterstitialAd;
    private AdView FacebookadView1;
    private AdView FacebookadView2;

    /**
     * Created in loadInterstitialAd and then read by showInterstitialAd and onDestroy, so
     * loadInterstitialAd has to run first.
     */
    private InterstitialAd interstitialAd;
    /**
     * The tag is taken from ActivityResult's simple name, so the interstitial log lines appear
     * under that class's name.
     */
    private final String TAG = ActivityResult.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercisedetails);

        ///tool bar
        Toolbar toolbar = findViewById(R.id.toolbarmudrapose1);
        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar on the previous line, which makes getSupportActionBar
        // return the toolbar-backed bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow goes through onBackPressed so the interstitial gets its chance to show,
        // then calls finish.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
        // Both ad requests start before the extras check, so they run even when the early return
        // below is taken.
        loadNativeAd();
        loadInterstitialAd();
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // getInt returns 0 when the bundle exists but has no "position" key, so such a launch
        // shows entry 0, "Triangle Pose".
        int position = extras.getInt("position");
        // Requires ExerciseupdateActivity to have filled warmupList in this process, and position
        // to lie in 0..9 for its ten entries.
        thirtyCardArrayItemWarmupNew = ExerciseupdateActivity.warmupList.get(position);
        textViewname=findViewById(R.id.txtt);
        textViewdesc = findViewById(R.id.textviewdescription);
        gifImageView=findViewById(R.id.backstrechingggg);
        textViewname.setText(thirtyCardArrayItemWarmupNew.getName());
        textViewdesc.setText(thirtyCardArrayItemWarmupNew.getDescription());
        // GifImageView comes from the android-gif-drawable library, which plays a GIF resource set
        // this way as an animated drawable.
        gifImageView.setImageResource(thirtyCardArrayItemWarmupNew.getAnimation_image());

    }
    /**
     * Only requests the interstitial here; showInterstitialAd displays it later, on back.
     */
    public void loadInterstitialAd() {

        // The placement id comes from a string resource, so switching placements needs no code
        // change.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebookInterstitialAd));
        // Every callback only logs and nothing retries, so after onError isAdLoaded stays false
        // and a later back press shows nothing.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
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
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }
    private void showInterstitialAd() {
        // Skips the show when the load has not finished or has failed; in both cases leaving the
        // screen shows no ad.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
    /**
     * Requests a native ad whose listener inflates it into the screen once it loads; the other
     * callbacks are empty, so a failed load leaves the ad container empty.
     */
    private void loadNativeAd() {

        // Create the nativeAd
        nativeAd = new NativeAd(this, getString(R.string.facebookNativeBannerAd));

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Only inflate the ad that belongs to the current request
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // load the ad
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();


    }
    /**
     * The parameter shadows the field and receives that same object from onAdLoaded;
     * unregisterView runs first so that views bound by an earlier registerViewForInteraction on
     * this ad are released before it is bound again.
     */
    private void inflateAd( NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        linearLayout1 = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        // The inflate call above passes attachToRoot as false, so the container only supplies
        // layout params and this addView is what attaches the ad layout.
        nativeAdLayout.addView(linearLayout1);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single options view in the container if inflateAd runs more than
        // once.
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
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button become click targets; the media and icon
        // views are passed to registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                linearLayout1,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed starts finishing the activity before the interstitial is asked to
        // show.
        super.onBackPressed();

        // Show the ad if it's ready
        showInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        // Both ad objects exist here because onCreate creates them before its early return.
        interstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }
}
