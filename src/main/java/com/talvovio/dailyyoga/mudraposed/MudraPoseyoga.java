/*
 * Shows a scrolling two-column grid of 30 mudra entries, each built from a title, numbered benefit
 * text, two drawable ids and numbered steps, and pairs it with a banner ad and an interstitial ad
 * from the com.facebook.ads SDK. onCreate sets up the toolbar, then init builds the grid from a
 * static list that prepareData fills on first use, then the banner and the interstitial start
 * loading. The interstitial is only offered when the user leaves, through onBackPressed (which the
 * toolbar arrow also calls), and only if its load has completed. onDestroy releases both ad
 * objects, so it relies on onCreate having created them. Because the list is static, later
 * instances of the screen reuse the same entries instead of rebuilding them.
 */
package com.talvovio.dailyyoga.mudraposed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovio.dailyyoga.Adapter.MudraAdapter;
import com.talvovio.dailyyoga.R;
import com.talvovio.dailyyoga.model.MudraPose_new;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

/**
 * Each instance owns its own ad objects and adapter, but every instance shares the one static
 * mudraList.
 */
public class MudraPoseyoga extends AppCompatActivity {

    /**
     * Resolves to the class's simple name, so every log line from this screen carries the tag
     * MudraPoseyoga.
     */
    private final String TAG = MudraPoseyoga.class.getSimpleName();
    /**
     * Assigned in loadInterstitialAd during onCreate, then read by showInterstitialAd and
     * destroyed in onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * FacebookadView1 is created and filled by showBanner and released in onDestroy.
     */
    private AdView FacebookadView2, FacebookadView1;
    /**
     * Built in init around the shared mudraList, so it shows exactly the entries prepareData put
     * there.
     */
    private MudraAdapter mudraAdapter;
    /**
     * Looked up in init from R.id.recyclerviewmudra; it stays unset until init runs.
     */
    RecyclerView list;
    /**
     * Static and public, so the list belongs to the class rather than the activity and persists
     * for as long as the class stays loaded. The adapter is given this same list object, not a
     * separate one.
     */
    public static ArrayList<MudraPose_new> mudraList;
    private RecyclerView.LayoutManager layoutManager;


    /**
     * The setup steps run in a fixed order: layout, toolbar, grid, banner, interstitial.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the AppCompat base class is set up before the content view and action
        // bar are touched.
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, which would otherwise find nothing in this
        // screen.
        setContentView(R.layout.activity_mudra_poseyoga);
        // The toolbar id has to exist in activity_mudra_poseyoga, otherwise toolbar is null and
        // the next call receives no view.
        Toolbar toolbar = findViewById(R.id.toolbarmudrapose);
        // Installs the toolbar as the action bar; getSupportActionBar on the next line depends on
        // this call having been made.
        setSupportActionBar(toolbar);
        // Shows the up arrow at the left of the toolbar; its tap is handled by the listener set
        // below, not by menu handling.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This listener takes the place of the default up-navigation handling, so a tap on the
        // arrow runs exactly the two calls inside.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through this class's onBackPressed, so the arrow gets the same interstitial
                // chance as the device back button.
                onBackPressed();
                // Ends the screen even when the back dispatch did not finish it, for example when
                // a registered back callback consumed the press.
                finish();
            }
        });
        // Runs first so the grid and its data exist before the ad calls, which do not depend on
        // the list.
        init();
        // The banner is requested on every creation of the activity, including one caused by a
        // configuration change.
        showBanner();
        // The interstitial is loaded here but is not shown until the user leaves through
        // onBackPressed.
        loadInterstitialAd();
    }

    /**
     * Creates the interstitial with the placement id from the string resource and starts an
     * asynchronous load. This method does not display anything; showing happens only in
     * showInterstitialAd.
     */
    public void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this,getResources().getString(R.string.facebookInterstitialAd));
        // The listener only writes log lines; no callback changes state in this class, and
        // showInterstitialAd relies on isAdLoaded alone.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // Called when the full-screen ad appears after a successful show call.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            // Called when the user closes the ad; nothing is reloaded, so this instance offers at
            // most one loaded interstitial.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // On a failed load isAdLoaded stays false, so a later back press simply leaves without
            // an ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Until this callback fires, isAdLoaded returns false and showInterstitialAd does
            // nothing.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            // Logged only; a click on the ad does not change navigation here.
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            // Called when the SDK records an impression; it is used for logging only.
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        // Returns without waiting; the result comes back later through onAdLoaded or onError on
        // the listener above.
        interstitialAd.loadAd();

    }

    /**
     * Depends on loadInterstitialAd having assigned interstitialAd, which onCreate guarantees
     * before any back press can occur.
     */
    private void showInterstitialAd() {
        // Guards against the ad still loading or having failed; in those cases the call does
        // nothing and the screen just closes.
        if (interstitialAd.isAdLoaded()) {
            // Opens the full-screen ad on top; the ad's own listener reports display and
            // dismissal.
            interstitialAd.show();

        }
    }

    /**
     * Shared by the device back button and the toolbar arrow, so both paths run the same two
     * steps.
     */
    @Override
    public void onBackPressed() {
        // In the default case this asks the activity to finish; the ad is requested only after
        // that request.
        super.onBackPressed();
        // Reached after super.onBackPressed, so the ad is offered as the user leaves this screen
        // rather than before.
        showInterstitialAd();
    }

    /**
     * Called on each onCreate, so every new instance adds one new banner view to the container.
     */
    private void showBanner() {
        // The placement id comes from the string resource and the height is fixed at 50; the ad
        // size does not change with the screen.
        FacebookadView1 = new AdView(this, getResources().getString(R.string.facebookBannerAdsfacebook), AdSize.BANNER_HEIGHT_50);
        // The layout element with this id must be a LinearLayout; any other view type makes this
        // assignment throw.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(FacebookadView1);
        // Request an ad
        FacebookadView1.loadAd();
    }

    /**
     * Wires the RecyclerView to a two-column grid and an adapter over mudraList; the data must be
     * prepared before the adapter is created.
     */
    private void init() {
        // Returns null if the layout lacks this id.
        list = findViewById(R.id.recyclerviewmudra);

        // setHasFixedSize is applied only when the view was found.
        if (list != null) {
            // Tells RecyclerView that changes to the items do not change its own size, so it can
            // skip re-measuring itself on updates.
            list.setHasFixedSize(true);
        }

        // Two spans means two entries per row; with the 30 entries from prepareData the grid has
        // 15 rows.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        // Vertical orientation fills each row left to right and scrolls downward, so entry 0 and
        // entry 1 share the first row.
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // The layout manager must be attached before the adapter for the grid to lay out its first
        // items.
        list.setLayoutManager(manager);
        prepareData();
        // prepareData must run before this line. On the first launch mudraList is still null until
        // prepareData fills it.
        mudraAdapter = new MudraAdapter(mudraList,getApplicationContext());
        // From here the grid draws rows from the adapter; the adapter holds the static list, so
        // changes made to mudraList are the data it shows.
        list.setAdapter(mudraAdapter);
    }

    // The list is static and filled only once, so recreating the activity does not add duplicates.
    private void prepareData() {
        // A second activity instance finds the list already filled and skips every add below,
        // keeping the count at 30.
        if (mudraList==null) {
            // Created only inside the null check, so an existing list is never replaced or cleared
            // here.
            mudraList = new ArrayList<>();
            // Each entry passes, in order, a title, a benefits text whose numbered points are
            // separated by \n, the same drawable id twice, and a steps text. Insertion order is
            // the grid order, so this entry sits at position 0, top left.
            mudraList.add(new MudraPose_new("Adi Mudra", "1. This mudra activates the pectoral muscles, making the chest expand forward on inhalation.\n 2. Slow breathing in a 5-2-4-2 counted rhythm ( being; 5 the exhalation, 2 the breath retention and 4 the inhalation) makes prana flow in the throat and in the head."
                    , R.drawable.adi_mudra_01, R.drawable.adi_mudra_01,
                    "1. The thumb is folded into the palm, touching the base of the small finger. The rest of the fingers are folded over the thumb,to create a fist. The hands are placed palms-down on the thighs while sitting in Vajrasana."));
            // Strings joined with + across lines are compile-time constants, so Java merges each
            // such text into a single string literal.
            mudraList.add(new MudraPose_new("Aditi Mudra", "1.One can gain weight by a regular practice of 50 minutes followed by prana mudra. There will be remarkable weight gain.\n" +
                    "2. Problem of sneezing continuously in the morning can be cured with the practice of this mudra. Yawning and sneezingduring meditation can be prevented by practising this mudra.\n" +
                    "3.Removes poisonous matter from the body.", R.drawable.aditi_mudra_02, R.drawable.aditi_mudra_02,
                    "1. Place the tip of the thumb at the base of the ring finger."));
            // The steps text for this entry is one point with no trailing newline, unlike some
            // later entries whose steps end in \n.
            mudraList.add(new MudraPose_new("Akasha Mudra", "1. Helps to detoxify the body by the elimination of metabolic wastes through exhaled air, sweat, urine and stools.\n" +
                    "2. Helps to overcome feeling of fullness, heaviness in the body.\n" +
                    "3. Helps to overcome discomfort caused by over eating.\n" +
                    "4. Helps to relieve congestion and pain in the head due to migrainer or sinusitis, ears due to infection, chest congestion, infection, asthma etc.\n" +
                    "5. Relieves pain in angina pectoris, regularises heart beats and high blood pressure. Practise this mudra daily for 50 minutes.\n" +
                    "6. This mudra aids in meditation. It helps purify emotions and thoughts. Vibration can be felt on the top of the head at Sahasrara Chakra and one gets divine power with an increase in intuition and alertness.\n" +
                    "7. This mudra is beneficial for any bore related diseases, as the calcium content within the body increases."
                    , R.drawable.akasha_mudra_03, R.drawable.akasha_mudra_03,
                    "1.Formed by joining together the tips of the thumb and the middle finger"));
            // Position 3, the second cell of the second grid row, following the two-per-row
            // layout.
            mudraList.add(new MudraPose_new("Apana Mudra", "1.It is thought to help purify the body.\n" +
                    "2. This mudra helps the body get rid of unwanted toxins and is also helpful in dealing with constipation and gas.\n" +
                    "3.It's also thought to be helpful for heartburn."
                    , R.drawable.apana_mudra_04, R.drawable.apana_mudra_04,
                    "1. With each hand: Place the thumb, middle finger, and ring finger together-extend the other fingers. When needed, do for 5 to 45 minutes or use three times a day for 15 minutes as a course of treatment."));
            // From this entry on, most titles carry literal vertical bars and spaces around the
            // name, so the stored title is "| Apan Vayu Mudra |" rather than the bare name used by
            // the first four entries.
            mudraList.add(new MudraPose_new("| Apan Vayu Mudra |", "1.Apana vayu mudra helps to release excessive stomach gas to relieve various digestive system related problems- bloating, indigestion, hyperacidity, heartburn, stomach ulcer and colitis.\n" +
                    "2.It stimulates the excretory system to promote body detoxification. Regular practice would help relieve constipation.\n" +
                    "3.It calms the nerves and promotes relaxation- very effective to treat insomnia (sleep disorders)\n" +
                    "4.It is quite effective in the treatment of migraine. According to Ayurveda, excessive stimulation of brain and blood vessels causes migraine. Few of the triggers are-indigestion,certain allergic foods, stress, emotions and hormone imbalance. Apana vayu mudra relieves indigestion and calms the nerves hence, a good yoga mudra to treat migraine."
                    , R.drawable.apan_vayu_mudra_05, R.drawable.apan_vayu_mudra_05,
                    "1. Bend your index finger and let its tip touch the ball of your thumb. At the same time, the tips of the middle and ring fingers touch the tip of your thumb. Extend your little finger. Do this with each hand. Use as needed until you feel the effect, or practice three times a day for 15 minutes as a course of treatment."));
            // The steps text holds two numbered points, one per hand, split by \n.
            mudraList.add(new MudraPose_new("| Back Mudra |", "1. This mudra is primarily effective when someone with a weak back has engaged in an activity (for example garden work or cleaning) that has strained the back too much and caused painful tensions, or when someone has sat too long in the wrong position. Backaches can have a great variety of causes. Most people have waste deposits and signs of wear, but these don't necessarily have to be painful."
                    , R.drawable.back_mudra_06, R.drawable.back_mudra_06,
                    "1. Right hand: The thumb, middle finger, and little finger are touching; the index finger and ring finger are extended.\n" +
                            "2.Left hand: Place your thumb joint on the nail of the index finger."));
            // Benefits are three short points; the drawable suffix 07 matches this entry's
            // position 6 plus one.
            mudraList.add(new MudraPose_new("| Bronchial Mudra |", "1. Alleviate the symptoms of respiratory problems.\n" +
                    "2.Reduce the intensity of an attack.\n" +
                    "3.Improve breathing patterns.", R.drawable.bronchial_mudra_07, R.drawable.bronchial_mudra_07,
                    "1.Both hands: Place the little finger at the base of the thumb, the ring finger on the upper thumb joint, and the middle finger on the pad of the thumb. Extend the index finger."));
            // Each image suffix equals the entry's zero-based position plus one; here position 7
            // uses chakra_mudra_08.
            mudraList.add(new MudraPose_new("| Chakra Mudra |", "1. The seven chakras get energy and the heart, lungs, pancreas, thyroid and kidneys function powerfully.\n" +
                    "2. The aura around the body increases.\n" +
                    "3.Placing the thumb (Agni) on the wrist sends energy to the radial, median and ulner nerves and hand becomes powerful.\n" +
                    "4. This mudra may be done for 15 minutes a day to increase aura and make the body powerful.", R.drawable.chakra_mudra_08, R.drawable.chakra_mudra_08,
                    "1. Place the right palm on the left palm in such manner that the index finger of the right hand is placed on the thumb of the left hand and small finger of the right hand is placed on the index finger of the left hand. Now press the palms against each other."));
            // Shares its benefits text with the Gyan Mudra entry further down, but uses its own
            // drawable.
            mudraList.add(new MudraPose_new("| Chin Mudra |", "1. One of the main benefits of the Gyan Mudra is its ability to relax the body and focus the mind to the task of meditation.\n" +
                    "2.It also helps to relieve stress and transcend worldly problems."
                    , R.drawable.chin_mudra_09, R.drawable.chin_mudra_09,
                    "1. Place the tip of the thumb on your index fingertip and extend your other fingers. Lay your hand on your thigh in a relaxed way. Do this with each hand. When your fingers point up to Heaven, it is called the Jnana Mudra; when your fingers point down to Earth, it is called the Chin Mudra."));
            // The title string starts on its own line; the argument order stays title, benefits,
            // drawable, drawable, steps.
            mudraList.add(new MudraPose_new("| Dhyana Mudra |",
                    "1.Dhyana mudra helps to progress in meditation; and the meditator gets pure thoughts and attains peace.\n" +
                            "2. This mudra strengthens the muscles in the body, blood circulation becomes normal.\n" +
                            "3. Constant practice of this mudra helps one to free from blood pressureand heart aliments. All nerve centres can be easily activated and therefore one can achieve abundant peace and tranquility, resulting in removal of sleeplessness,over anxiety, indifference, hallucunation, bad dreams, loss of memory, irritability and menatal depression. This mudra aids the practitioner in reaching a state of blissful peace and attain joy of self realization. Therefore, everyday one must practise Dhyana mudra atleast for 10 minutes."
                    , R.drawable.dhyana_mudra_10, R.drawable.dhyana_mudra_10,
                    "1. Formation Being a meditation mudra one has to assume meditative pose like padmasana, sukhasana or siddha asana. Place the left hand on the right hand with palms facing upwards. athis is called Bhairavi mudra, the wrathful form of parvati the consort of Shiva who kills demons.or, one can place right hand above left hand with the palms facing upward and this is called Bhairav mudra, the wrathful tantric aspect of shiva who kills demons, which means these mudras ward off the ailments like heart attack and blood pressure. The hands may form Jnana mudra along with dhyana mudra"));
            // Position 10, the first cell of the sixth row in the two-column grid.
            mudraList.add(new MudraPose_new("| Ganesh Mudra |", "1. The benefits of the Ganesha Mudra extend to the cardiac muscles, the muscles of the chest, shoulders, and arms.\n" +
                    "2.It also helps to release any pent up tension from the shoulders and chest."
                    , R.drawable.ganesh_mudra_11, R.drawable.ganesh_mudra_11,
                    "1. Hold your left hand in front of your chest with the palm facing outward. Bend the fingers. Now grasp the left hand with the right hand, which has its back facing outward. Move the hands to the level of the heart, right in front of the chest. While exhaling, vigorously pull the hands apart without releasing the grip. This will tense the muscles of the upper arms and chest area. While inhaling, let go of all the tension. Repeat 6 times and then lovingly place both hands on the sternum in this position. Focus on the feeling in this part of your body. Then change the hand position: your right palm now faces outward. Repeat the exercise 6 times in this ion. Afterward, remain in silence for a while. Once a day is enough."));
            // The steps text contains an embedded \n in the middle of a sentence, so that line
            // break is part of the stored text.
            mudraList.add(new MudraPose_new("| Garuda Mudra |", "1. The mudra empowers vital organs of elimination, digestion, respiration and blood circulation.\n" +
                    "2.Pain during the menstruation subsides and the problems related to prostate gland are resolved.\n" +
                    "3.Stomach pain subsides gets solved.\n" +
                    "4. Respiratory problem gets solved.\n" +
                    "5. Tiredness and fatigue are removed.\n" +
                    "6. Tension is removed."
                    , R.drawable.garuda_mudra_12, R.drawable.garuda_mudra_12,
                    "1. Clasp the thumbs and place the right hand on top of the left hand like namaste. Place this mudra in the pelvic region and inhale/ exhale with long breaths for 10 times. Then place this mudra in the navel region and repeat inhalation / exalation 10 times. Then bring the hands on the sternum and repeat the exercise 10 times. Spread the palms and fingers like the\n" +
                            "wings of garuda and inhale / exhale 10 times."));
            // This title has no space after the opening bar, so it is stored as "|Gyan Mudra |",
            // not in the spaced form of its neighbours.
            mudraList.add(new MudraPose_new("|Gyan Mudra |", "1. One of the main benefits of the Gyan Mudra is its ability to relax the body and focus the mind to the task of meditation.\n" +
                    "2.It also helps to relieve stress and transcend worldly problems.", R.drawable.gyan_mudra_13, R.drawable.gyan_mudra_13,
                    "1. Place the tip of the thumb on your index fingertip and extend your other fingers. Lay your hand on your thigh in a relaxed way. Do this with each hand.\n"));
            // Position 13, paired in the same row with the Gyan Mudra entry at position 12.
            mudraList.add(new MudraPose_new("| Hakini Mudra |", "1.It enhances the memory power. It helps to recover concentration.\n" +
                    "2. Creation of a sense of calmness that opens the mind to clearer thinking.\n" +
                    "3.It moreover deepens the respiration that in turn well for brain. As more oxygen is full to brain.\n" +
                    "4. This mudra is superior for students presence their lectures. They can only form the mudra, this will assist them to focus better"
                    , R.drawable.hakini_mudra_14, R.drawable.hakini_mudra_14,
                    "1. Place all the fingertips together. The Hakini Mudra can be practiced at any time."));
            // With seven numbered points, this is one of the longer benefits texts in the list.
            mudraList.add(new MudraPose_new("| Jalodara Nashaka Mudra |", "1. Jalodara is a Sanskrit term for the disease - Dropsy. This disease is caused due to excess of water content in the stomach. This mudra is named after the curing of the disease - Jalodara.\n" +
                    "2. This mudra can cure elephantitis.\n" +
                    "3. Swelling in any part of the body like face, hands and legs can be cured with this mudra.\n" +
                    "4. This mudra cures excessive salivation, water eyes, running nose, hyperacidity, diarrhoea (loose motion).\n" +
                    "5.Pleurisy, effusion in ajoint is cured.\n" +
                    "6.Excessive menses is balanced.\n" +
                    "7.Excessive urination is cured."
                    , R.drawable.jalodara_nashaka_mudra_15, R.drawable.jalodara_nashaka_mudra_15,
                    "1. The tip of the little finger is placed at the base of the thumb and the thumb is placed on the back of the little finger gently."));
            // Position 15, the right-hand cell of the eighth grid row.
            mudraList.add(new MudraPose_new("| Kidney Mudra |", "1. The problem of running nose and watering of eyes is cured.\n" +
                    "2. Throat pain is pacified immediately.\n" +
                    "3. Problems of phlegm in the throat and lungs is cured.\n" +
                    "4.Helps in curing kidney related problems.\n" +
                    "5. Helps in curing dropsy.\n" +
                    "6.Loose motion is cured immediately."
                    , R.drawable.kidney_mudra_16, R.drawable.kidney_mudra_16,
                    "1. The little finger and the ring finer tips are to be placed at the base of the thumb and thumb should be placed over the two fingers"));
            // The title string spells the name as it is written here, and the drawable
            // kubera_mudre_17 follows the same spelling.
            mudraList.add(new MudraPose_new("| Kubera Mudre |", "1.Formulate the wish or goal very clearly into words and say it internally three times. Please be sure to press the fingers as you perform this mudra.\n" +
                    "2. A wish may be self centred but is fulfilled only if it brings happiness in the surroundings and in the society.\n" +
                    "3. This mudra also helps in day to day matters like selecting a book, certain dress or looking for specific information.\n" +
                    "4. Puts more force behind plans for the future like buying a car, house, property or finding a lie partner.\n" +
                    "5.Inhaling upwards while performing this mudra also helps to decongest sinuses.\n" +
                    "6. Visualize the goal or any special wish while performing kunera mudra. The thought has the procreative power."
                    , R.drawable.kubera_mudre_17, R.drawable.kubera_mudre_17,
                    "1. Join the index finger tips and middle finger tips to the thumb tips. Place the little finger tips and ring finger tips in the middle of the palm. The intensity with which this mudra is practised is more important than the length of time it is practised."));
            // Benefits and steps are each a single numbered point.
            mudraList.add(new MudraPose_new("| Kundalini Mudra |", "1. This mudra promotes vigour in the couple. The reproductive energy is set right in the couple. Both have to practice this mudra for 15 minutes thrice a day."
                    , R.drawable.kundalini_mudra_18, R.drawable.kundalini_mudra_18,
                    "1.Form the first of the left hand and extend the index finger. Cover the index finger with right hand fingers and place the right thumb on the top. Hold this mudra in front of the abdomen for 15 minutes, three times a day."));
            // Stored as "|Linga Mudra|" with no inner spaces, a third bar format besides "| Name
            // |" and "|Name |".
            mudraList.add(new MudraPose_new("|Linga Mudra|", "1. Warms the body.\n" +
                    "2. Relieves cold and flu symptoms.\n" +
                    "3.Reduces lethargy and laziness.\n" +
                    "4.Increases self-confidence and willpower.", R.drawable.linga_mudra_19, R.drawable.linga_mudra_19,
                    "1. Place both palms together and clasp your fingers. One thumb should remain upright; encircle it with the thumb and index finger of your other hand. Do as needed or three times a day for 15 minutes"));
            // Position 19, the right-hand cell of row ten, completing the first two thirds of the
            // list.
            mudraList.add(new MudraPose_new("| Maha Mudra |", "1. Constant practice of maha mudra may cure tuberculosis, leprosy, ulcer at the anus, piles also controls diabetes.\n" +
                    "2.Body and mind become radiant because of sushumma nerve getting activated."
                    , R.drawable.maha_mudra_20, R.drawable.maha_mudra_20,
                    "1. Sit and stretch the left leg. Bend the right knee so that the right heel touches the anus. While taking a long breath bend forward and hold the toe of the left leg. Try and touch the tip of the nose to the left knee and hold the breath for a few seconds. Then exhale slowly and come back to the original position. Perform the same way with the right leg. This is maha mudra."));
            // Benefits hold two points; the steps text is a single long point without \n.
            mudraList.add(new MudraPose_new("| Mandala Mudra |", "1. The Mandala Mudra helps you to center yourself and makes you connect with the universe at large.\n" +
                    "2.It helps in increasing your need for meditation."
                    , R.drawable.mandala_mudra_21, R.drawable.mandala_mudra_21,
                    "1. Sit down comfortably with your back straight and focus on calming your breath. As you calm your mind and lower your heart rate, visualize a majestic mountain situated amidst a great sea. Intertwine the fingers of both your hands with your palms facing upwards. Press down on the tip of each little finger with the tip of the opposite thumb. Bend each index finger so that its tip presses down on the tip of the opposite middle finger. Unclasp the ring fingers and position them such that they are facing upwards, perpendicular to your palms. Press the back of each ring finger against its counterpart. The ring finger symbolizes the sacred mountain Meru that is surrounded by the cosmic ocean."));
            // The benefits points end with a pairing of 30 minutes of this mudra and 10 minutes of
            // prana mudra; these numbers are part of the stored text only.
            mudraList.add(new MudraPose_new("| Merudanda Mudra |", "1.Strain on the back due to gardening.\n" +
                    "2. Strain on the back due to house cleaning.\n" +
                    "3.Strain on the back due to working for extended period of time on computers.\n" +
                    "4.Continuous mental strain, fears, heavy meals, little sleep little exercise also cause back pain. Such pain is also relieved by performing this mudra.\n" +
                    "5.Slip disc problem will be set right by presistant practice of this mudra daily for 30 minutes followed by 10 minutes of prana mudra."
                    , R.drawable.merudanda_mudra_22, R.drawable.merudanda_mudra_22,
                    "1. Right hand - Thumb finger, middle finger and little finger tips touch together. Index finger and ring finger stay extended. Left hand - Place the thumb joint on the nail of the index finger"));
            // Position 22 with drawable suffix 23, matching the position-plus-one pattern.
            mudraList.add(new MudraPose_new("| Mushthi Mudra |", "1. When feeling depress, discouraged or suffering from physical discomforts like: Shivering, phlegm in the wind pipe or feeling of lethargy and inertia, perform this mudra for 50 minutes followed by prana mudra.\n" +
                    "2.Reduces the tingling in the body parts.", R.drawable.mushthi_mudra_23, R.drawable.mushthi_mudra_23,
                    "1. Form the fist with both hands and place the thumbs on theback of the ring fingers."));
            // The steps text ends with \n, so the stored string carries a trailing newline.
            mudraList.add(new MudraPose_new("| Naga Mudra |", "1. This mudra kindles imagination.\n" +
                    "2. Agni empowers pelvic region and solves the problems of the womb, prostrate gland and slowness in urination.\n" +
                    "3. All five elements are increased hence intelligence and wisdom grow and help in resolving day to day problems.\n" +
                    "4. Thinking becomes clear and one can face the world with a fiery heart.\n" +
                    "5.One has to ask questions about a problem to get the proper advice."
                    , R.drawable.naga_mudra_24, R.drawable.naga_mudra_24,
                    "1.Cross the hand in front of chest and also cross the thumbs keeping the palms one upon the other and place this mudra on the lap. This is called naga mudra.\n"));
            // Position 24, the first cell of the thirteenth row.
            mudraList.add(new MudraPose_new("| Pankaj Mudra |", "1. The thumb becomes calm and pure. The body also becomes cool.\n" +
                    "2. This mudra pacifies fever in a short time.\n" +
                    "3. The beauty of the face is enhanced by this mudra.", R.drawable.pankaj_mudra_25, R.drawable.pankaj_mudra_25,
                    "1. Join the two palms facing each other. Join the thumbs and the little fingers. Form the other fingers like a blooming lotus.\n"));

            // Steps describe the right and left hands in one point, without a \n between them.
            mudraList.add(new MudraPose_new("| Pooshana Mudra |", "1. This mudra has a relaxing effect on the solar plexus - the area of stomach, liver, spleen and gall bladder.\n" +
                    "2.Regulates energies in the automatic nervous system.\n" +
                    "3. Mobilises energies of elimination and detoxification.\n" +
                    "4. Relieves acute nausea, flatulence, seasickness and the feeling of fulness after meals.", R.drawable.pooshana_mudra_26, R.drawable.pooshana_mudra_26,
                    "1. Right hand - Middle finger is on top of the index finger and the index finger touches the tip of the thumb. Other fingers are extended straight. Left hand - The ring finger is on top of the middle finger. The thumb and the middle finger are joined together at their tips. Index finger and little finger stay extended"));
            // Position 26; its drawable is prana_mudra_27.
            mudraList.add(new MudraPose_new("| Prana Mudra |", "1. One of the primary benefits of the Prana Mudra is its ability to make you feel energized when you are fatigued or depressed.\n" +
                    "2.It also helps to strengthen the immune system and is good for the eyes."
                    , R.drawable.prana_mudra_27, R.drawable.prana_mudra_27,
                    "1. With each hand: Place the tips of the thumb, ring finger, and little finger together. The other fingers remain extended. As needed, use for 5 to 30 minutes. Or, as a course of treatment, do three times a day for 15 minutes."));
            // Position 27, paired in the fourteenth row with the Prana Mudra entry.
            mudraList.add(new MudraPose_new("| Prithvi Mudra |", "1.It helps to balance the different elements inside of the body.\n" +
                    "2. The Prithvi Mudra also helps to strengthen the body and alleviates fatigue.\n" +
                    "3. Practicing this Mudra also helps to foster self-confidence and belief in the self.", R.drawable.prithvi_mudra_28, R.drawable.prithvi_mudra_28,
                    "1. Place the tips of the thumb and ring finger on top of each other, using light pressure. Extend the other fingers. Do this with each hand. Do as needed, or use three times a day for 15 minutes."));
            // Benefits hold two points; the steps text is a single point.
            mudraList.add(new MudraPose_new("| Rudra Mudra |", "1. There are numerous benefits of practicing the Rudra Mudra.\n" +
                    "2. This Mudra is thought to help to relive dizziness, regulate breathing and blood pressure, improve concentration and also improve eyesight.", R.drawable.rudra_mudra_29, R.drawable.rudra_mudra_29,
                    "1. Place the tips of your thumb index finger, and ring finger together. Extend the other two fingers in a relaxed way. Do his with each hand. Use as needed, or three to six times a day, for 5 minutes."));
            // The last entry, at position 29 with suffix 30. The list ends with 30 entries, giving
            // 15 full rows of two.
            mudraList.add(new MudraPose_new("| Sahaja Shankha Mudra |", "1.There is growth in alertness.\n" +
                    "2. The nerve Shankhini would activate mooladhara chakra. The serpent power kundalini rises towards higher levels.\n" +
                    "3. Remove the problem related to the anus.\n" +
                    "4. The spinal coed becomes straight and gains flexibility.\n" +
                    "5. Slip disc problem is resolved."
                    , R.drawable.sahaja_shankha_mudra_30, R.drawable.sahaja_shankha_mudra_30,
                    "1.Join both hands together interlocking the fingers and press the palms together. Apply a gentle pressure with both the thumbs by laying them parallel to each other on the index finger. This forms the sahajan shankha mudra."));
        }
    }

    /**
     * Releases the two ad objects before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        // Relies on showBanner having run in onCreate; the banner view stays attached to the
        // container until the layout is discarded.
        FacebookadView1.destroy();
        // Destroyed whether or not it loaded or was shown, so a load still in progress is ended
        // with the activity.
        interstitialAd.destroy();
        // Called last so the base class finishes its teardown after the ad resources are released.
        super.onDestroy();
    }
}
