/*
 * Builds a vertical list of ten warmup poses and displays it through WarmupAdapter. Each pose has
 * a name, a "30 s" string, drawable ids and a long description. The entries live in a public
 * static list that prepareData fills only once per process, and ExercisedetailsActivity reads that
 * same list by index. onCreate makes the window full-screen without a title and adds a banner ad.
 * It then wires a button that opens ActivityExerciseDetail, builds the list, and makes an image
 * open a web page in a custom tab. onDestroy releases the banner.
 */
package com.talvovio.dailyyoga;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovio.dailyyoga.Adapter.WarmupAdapter;
import com.talvovio.dailyyoga.model.ThirtyCardArrayItemWarmup_new;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

/**
 * Keeps no per-instance copy of the pose data; its adapter and the detail screen both work from
 * the static warmupList.
 */
public class ExerciseupdateActivity extends AppCompatActivity {
    ImageView imgPortal;
    RecyclerView list;
    /**
     * Opens ActivityExerciseDetail without extras when tapped.
     */
    Button down;
    //facebook add
    private AdView FacebookadView1;
    private AdView FacebookadView2;

    /**
     * Built in init as a top-to-bottom, non-reversed linear layout.
     */
    private RecyclerView.LayoutManager layoutManager;
    private WarmupAdapter warmupAdapter;
    /**
     * Static, so the list outlives this activity and is rebuilt only after the process restarts;
     * the detail screen indexes into it and therefore depends on this screen having run earlier in
     * the same process.
     */
    public static ArrayList<ThirtyCardArrayItemWarmup_new> warmupList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why these window
        // changes come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the AppCompat action bar supplied by the theme, so only the layout's own views
        // show at the top.
        getSupportActionBar().hide();
        // Passing FLAG_FULLSCREEN as both the flags and the mask turns on only that flag, which
        // hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exerciseupdate);

        // Must run after setContentView, because showBanner looks up banner_container in the
        // inflated layout.
        showBanner();


        down = findViewById(R.id.button_down);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are added, so the target activity is started with nothing but its
                // class.
                Intent intent = new Intent(ExerciseupdateActivity.this, ActivityExerciseDetail.class);
                startActivity(intent);
            }
        });

        // The list setup does not depend on the banner or the portal image, so its place in this
        // sequence only affects when the views are filled.
        init();
        imgPortal = findViewById(R.id.qureka);
        imgPortal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPortal();
            }
        });
    }
    /**
     * Opens a fixed web page in a Custom Tab whose toolbar uses the accent color and which is
     * pinned to one browser package.
     */
    private void openPortal()
    {
        // ContextCompat.getColor below resolves the color resource to an ARGB int for the tab's
        // toolbar.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // set toolbar colors
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorAccent));

        // build custom tabs intent
        CustomTabsIntent customTabsIntent = builder.build();

        // open in Chrome
        customTabsIntent.intent.setPackage("com.android.chrome");
        // The setPackage call above makes this launch resolve only to that one browser package
        // rather than the default browser; if that package is not installed, starting the intent
        // throws ActivityNotFoundException.
        customTabsIntent.launchUrl(this, Uri.parse("https://1377.win.qureka.com"));
    }
    /**
     * Creates a banner, attaches it to banner_container and starts loading it; the view is kept in
     * a field so onDestroy can release it.
     */
    private void showBanner()
    {
	// BANNER_HEIGHT_50 gives a fixed 50 dp height. The view is added to its container before
	// loadAd, so the banner appears in place as soon as it loads.
	FacebookadView1 = new AdView(this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout fbadContainer = findViewById(R.id.banner_container);

        // Add the Facebook ad view to your activity layout
        fbadContainer.addView(FacebookadView1);

        // Request an ad
        FacebookadView1.loadAd();

    }

    /**
     * Sets up the RecyclerView and its adapter; the adapter is handed the static list itself, so
     * it sees the entries prepareData added.
     */
    private void init() {
        list = findViewById(R.id.lv_warmup);

        if (list != null) {
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it can skip a full relayout on item updates.
            list.setHasFixedSize(true);
        }
        // Vertical orientation with reverseLayout false, so entry 0 is at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // Must run before the adapter is built, since the adapter is handed warmupList and would
        // otherwise receive null on first launch.
        prepareData();
        // The application context is passed rather than the activity, so the adapter does not hold
        // the activity itself.
        warmupAdapter = new WarmupAdapter(warmupList, getApplicationContext());
        list.setAdapter(warmupAdapter);
    }
    /**
     * Builds the entries only when the list is null. When onCreate runs again, for example after a
     * rotation, the existing list is reused instead of a second set of ten being appended. Valid
     * positions therefore stay 0 to 9.
     */
    private void prepareData() {
        if (warmupList == null) {
            warmupList = new ArrayList<>();

            // The detail screen shows getName, getDescription and getAnimation_image from these
            // entries. Every entry passes the same drawable twice.
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Triangle Pose","30 s",R.drawable.bench_dips1,R.drawable.bench_dips1,
                    "Initially stand with your legs apart. On inhale, bend your right hand towards left side. by sightly bending your waist. and keep the other hand straight. Hold the pose for some time. On exhale, lift down the hand. Now again inhale and bend left hand to your right side, by slightly bending the waist. Keeping the other hand straight. Hold the pose for few seconds . Exhale and lift down the hand. Repeat the asana, for 10 to 15 time each side . in initial days, you may feel strain in your waist. Good going"));
            // Index 1. Entries keep insertion order, which is both the order shown and the
            // position the detail screen reads.
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Child Pose","30 s",R.drawable.squats1,R.drawable.squats1,
                    " Kneel on the floor. Touch your big toes together and sit on your heels, then separate your knees about as wide as your hipsExhale and lay your torso down between your thighs. Broaden your sacrum across the back of your pelvis and narrow your hip points toward the navel, so that they nestle down onto the inner thighs. Lengthen your tailbone away from the back of the pelvis while you lift the base of your skull away from the back of your neckLay your hands on the floor alongside your torso, palms up, and release the fronts of your shoulders toward the floor. Feel how the weight of the front shoulders pulls the shoulder blades wide across your backBalasana is a resting pose. Stay anywhere from 30 seconds to a few minutes. Beginners can also use Balasana to get a taste of a deep forward bend, where the torso rests on the thighs. Stay in the pose from 1 to 3 minutes. To come up, first lengthen the front torso, and then with an inhalation lift from the tailbone as it presses down and into the pelvis"));
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Palm Tree pose","30 s",R.drawable.crunch_cycle1,R.drawable.crunch_cycle1,
                    "Initial stand with legs slightly apart. Turn your arms outwards. now inhale and bring your arms out to the sides slowly and up to the ceiling. Hold your hands upwards for few second. This pose will stretches the abdominal muscles and hence tones these muscles improving digestion. Again bring your arms downwards and to the sides while exhaling. Repeat it for 10 to 15 time . Keep doing."));
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Shoulder Socket Rotation Yoga","30 s",R.drawable.crunch_leg_up1,R.drawable.crunch_leg_up1,
                    "Skandha chakra is a beginner level yoga pose that is performed in NONE position, so satand normally. On the inhale, draw up only your shoulder, rotate, draw down and exhale. Do the shoulder rotation both in clock wise  and anti- clockwise direction.l Repeat this rotation for atleast 10 to 15 time. This asana relieves teh strain of driving and office work and also helps in relieving the cervica spondylitis and frozon shoulder.  keep doing for few seconds"));
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Cat Pose","30 s",R.drawable.crunch1,R.drawable.crunch1,
                    " Begin with your hands and knees on the floor, in a neutral spine position. your knees should be under your hips and your wrists under your shoulders.  your back  should be flat and your abs engaged. Take a big deep inhale. While exhaling, round your spine up towards the ceiling, by pulling your belly button up towards the spine, engaging your abs  Touch your chin to your chest and let your neck release. This is your cat- like position. Again while ihaling, relax your belly, arch your ack, and go loose lift your head up towards the sky. This is your cow like position. Repeat this asana for at least 10 round."));
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Diamond Pose","30 s",R.drawable.highknees1,R.drawable.highknees1,
                    "Start the asana with cross legged stitting position. keep your palms on your thighs. lift your chest and lengthen your spine. Push your hips into our heels. Now roll your head to left side next to the back side, then to the right side and finally to the font. come back to the starting psition and repeat it for few seconds. this asana will give relief to the neck pain and stiffness in the neck. keep doing the sanan for atleast 10 rotation  daily you can increase the number of rotations to get the result quickly."));
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Abdominal Twist","30 s",R.drawable.jumpingjack1,R.drawable.jumpingjack1,
                    "Start the asana by lying on your back with your knees drawn into  your chest. Stretch your arms out to your sides at shoulder level and palms turned up. On an exhale, sweep your knees right side and draw them towards your right elbow. Hold that pose for some time now sweep your knees to the left side and draw them toward your left elbow . HOld that pose for some time, and repeat it. for 15 to 20 time. The first and foremost benefit from this asana is relief from any pain in the lower back."));
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Spinal Twist Yoga Pose","30 s",R.drawable.lunge1,R.drawable.lunge1,
                    " Kati Chakrasana is a simple yet effective and safe yoga pose for mainly exercise your trunk. So, to start with this asana, stand  with legs slightly apart. hands stretched outwards to your sides. ans palms facing parallel to the floor. On the inhale bring your right hand to left- side, and touch your right palm to your left shoulder, by keeping your left hand downwards to the sides. on the inhale, bring your left hand to right side and touch your left palm to your right shoulder by keeping your right hand downwards to the sides on the exhale,  come back to the initial standing position Repeat this asana for 10 to 12 times"));
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Swaying Palm Tree Pose","30 s",R.drawable.plank1,R.drawable.plank1,
                    "Distance your legs shoulder-width Interlock the fingers of both of your hands with the palms facing outward direction.While inhaling, slowly raise the arms bringing them over the head. Now the palms must be facing upwards. Stretch the arms in the upward direction, they should be slightly touching the ears.  While exhaling, slowly begin to lower the torso to the right side of the body as far as can comfortable. Keep the arms straight. You will feel a good stretch on the left side of your waist. Retain this position for a few seconds. To return, exhale and slowly move the torso to the upright position. Lower the hands and release the interlock.Relax the body taking long and deep breaths. Practice from opposite side."));
            // Index 9, the last entry and so the highest position the detail screen can read.
            warmupList.add(new ThirtyCardArrayItemWarmup_new( "Chair Pose","30 s",R.drawable.pushup1,R.drawable.pushup1,
                    " Inhale and raise your arms perpendicular to the floor. Either keep the arms parallel, palms facing inward, or join the palms.Exhale and bend your knees, trying to take the thighs as nearly parallel to the floor as possible. The knees will project out over the feet, and the torso will lean slightly forward over the thighs until the front torso forms approximately a right angle with the tops of the thighs. Keep the inner thighs parallel to each other and press the heads of the thigh bones down toward the heelsFirm your shoulder blades against the back. Take your tailbone down toward the floor and in toward your pubis to keep the lower back longStay for 30 seconds to a minute. To come out of this pose straighten your knees with an inhalation, lifting strongly through the arms. Exhale and release your arms to your sides into Tadasana."));



        }}
    /**
     * Only defers to the default behaviour, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // FacebookadView1 is always set, because showBanner runs in onCreate; destroying it
        // releases the banner before the activity goes away.
        FacebookadView1.destroy();
        super.onDestroy();
    }
}
