/*
 * Shows one mudra pose chosen by its list position, with three ads around it. onCreate sets up the
 * toolbar and starts loading a banner, an interstitial and a native ad. It then reads the
 * "position" extra and fills the name, description, reps and animation views from
 * MudraPoseyoga.mudraList. The native ad is laid out only when its load callback returns the same
 * ad this activity holds. Going back, by the toolbar arrow or the system button, shows the
 * interstitial if it has loaded, and onDestroy releases all three ads.
 */
package com.talvovio.dailyyoga.mudraposed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovio.dailyyoga.R;
import com.talvovio.dailyyoga.model.MudraPose_new;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Mudraposedetails extends AppCompatActivity {

    AnimationDrawable animation;
    TextView textViewname;
    TextView textViewdesc;
    TextView textViewdesc2;
    ImageView gifImageView;
    MudraPose_new mudraPose_new;

    private InterstitialAd interstitialAd;
    private final String TAG = Mudraposedetails.class.getSimpleName();
    private AdView FacebookadView1, FacebookadView2;
    private NativeAd nativeAd;
    private LinearLayout linearLayout1;
    private NativeAdLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mudraposedetails);

        Toolbar toolbar = findViewById(R.id.toolbarHistory);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the bar for this
        // toolbar and is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the toolbar's up arrow through onBackPressed, so it also gets the
                // interstitial attempt.
                onBackPressed();
                finish();
            }
        });


        // The ads start loading before the extras check, so they exist even when onCreate returns
        // early without content. onDestroy relies on this because it destroys all three without
        // checking.
        showBanner();
        loadInterstitialAd();
        loadNativeAd();

        Bundle extras = getIntent().getExtras();
        // Without extras the layout stays as inflated, with no pose text or image set.
        if (extras == null) {
            return;
        }
        // position indexes MudraPoseyoga.mudraList and must be within its bounds. A missing key
        // reads as 0.
        int pos = extras.getInt("position");
        mudraPose_new = MudraPoseyoga.mudraList.get(pos);
        textViewname = findViewById(R.id.txtt);
        textViewdesc = findViewById(R.id.textviewdescription);
        textViewdesc2 = findViewById(R.id.textviewdescription2);
        gifImageView = findViewById(R.id.backstrechingggg);

        textViewname.setText(mudraPose_new.getName());
        textViewdesc.setText(mudraPose_new.getDescription());
        textViewdesc2.setText(mudraPose_new.getReps());
        // The animation id is shown through setImageResource, so it must be a drawable resource
        // id. The still image field is not used on this screen.
        gifImageView.setImageResource(mudraPose_new.getAnimation_image());
    }

    private void showBanner() {
        // The placement id comes from a string resource. The 50dp-high banner is added to
        // banner_container before loading so the ad renders in place once it arrives.
        FacebookadView1 = new AdView(this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(FacebookadView1);
        FacebookadView1.loadAd();
    }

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
                // Goes on only when the loaded ad is the same instance this activity holds.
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
        // Loading is asynchronous. inflateAd runs later from onAdLoaded, and a load error leaves
        // the container empty.
        nativeAd.loadAd();
    }

    /**
     * Inflates native_ad_layout into native_ad_container, fills its views from the ad's text, and
     * registers them for clicks and impressions.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Detaches any views the ad was registered with before new ones are bound.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false and addView follows, so inflate returns the inflated LinearLayout
        // itself rather than the container.
        linearLayout1 = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(linearLayout1);
        // Found through the activity's view tree, which now includes the layout just added.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single options view if inflateAd runs again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = linearLayout1.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = linearLayout1.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = linearLayout1.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = linearLayout1.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = linearLayout1.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = linearLayout1.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = linearLayout1.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button take clicks. The media and icon views are
        // passed as their own arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                linearLayout1,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Creates the interstitial and starts loading it. The listener only logs, so the ad is shown
     * only through showInterstitialAd.
     */
    public void loadInterstitialAd() {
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

    private void showInterstitialAd() {
        // Shows only an ad that has finished loading; otherwise going back just closes the
        // activity.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onBackPressed() {
        // The activity starts finishing first, and then the interstitial is shown if it is ready.
        super.onBackPressed();
                showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // All three ads are created in onCreate before any early return, so none of these fields
        // is null here.
        FacebookadView1.destroy();
        interstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }
}
