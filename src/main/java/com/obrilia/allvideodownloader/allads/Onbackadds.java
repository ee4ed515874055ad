/*
 * Shows a full-screen ad screen that picks one entry from AdRegistry's secondary list when the
 * "string" extra is "1", or from its primary list otherwise. The position comes from an index
 * stored as a decimal string under "name" in the "contacts" preferences. The ad is drawn with
 * Glide, and click listeners are attached to the ad area and the close card. Back, or an outside
 * call through the static trigger methods, runs performAltAdAction or performAdAction. These
 * advance and wrap the stored index, then route by the "activity" extra to MainActivity,
 * VideoPlayerActivity, Instagram, the market page or the home screen.
 */
package com.obrilia.allvideodownloader.allads;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.VideoPlayerActivity;

import app.adlisteners.AdClickListener;
import app.adlisteners.AdItemClickListener;
import app.adlisteners.AdRegistry;
import app.adlisteners.BackAdsClickListener;
import app.adlisteners.BackAdsTapListener;
import app.zendanex.AdItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Onbackadds extends Activity {

    /**
     * adIndex mirrors the stored preference index; sourceActivity is the "activity" extra that
     * selects the exit route.
     */
    public String adIndex, sourceActivity;
    public ImageView adImage;
    public CardView closeCard;
    public RelativeLayout clickLayout;
    public String videoFileName;
    /**
     * Read from the same "videofilename" extra as videoFileName, so both hold the same value.
     */
    public String secondVideoFileName;
    public String adFlow = "0";



    /* Initializes the activity */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onbackadds);

        ArrayList<AdItem> list = new ArrayList<>();


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        Intent i = getIntent();

        final int valNum = i.getIntExtra("pos", 1);
        final String valOrigContext = i.getStringExtra("id");
        final String valLink = i.getStringExtra("title");
        final String valStatus = i.getStringExtra("desc");

        this.getIntent().getParcelableArrayListExtra("arr");


        final String value3 = i.getStringExtra("intentvalll");
        final int value4 = i.getIntExtra("poss", 1);
        final int value7 = i.getIntExtra("possition", 1);
        videoFileName = i.getStringExtra("videofilename");
        secondVideoFileName = i.getStringExtra("videofilename");
        String play = i.getStringExtra("play");


        adImage = (ImageView) findViewById(R.id.addshow);
        closeCard = (CardView) findViewById(R.id.closeapp);
        clickLayout = (RelativeLayout) findViewById(R.id.clickone);

        // The "string" extra must be present, since a null here makes the equals call below throw.
        adFlow = getIntent().getStringExtra("string");

        sourceActivity = getIntent().getStringExtra("activity");
        String saved = getIntent().getStringExtra("saved");


        if (adFlow.equals("1")) {


            // Both ad lists share this one key, so an index advanced in one flow carries over to
            // the other.
            SharedPreferences pref1 = getSharedPreferences("contacts", 0); // 0 - for private mode
            adIndex = pref1.getString("name", "0");

            // Wraps a stale index, for example "3" with three secondary ads, to "0" in both the
            // preference and the local copy; parseInt throws on a non-decimal value.
            if (Integer.parseInt(adIndex) >= AdRegistry.secondaryAds.size()) {
                SharedPreferences.Editor editor1 = getSharedPreferences("contacts", 0).edit();
                editor1.putString("name", "0");
                editor1.apply();

                adIndex = "0";

            }

            if (AdRegistry.secondaryAds.size() >= 1) {

                // Equivalent to index < size, so it selects ads 0 to size-1.
                if (Integer.parseInt(adIndex) + 1 <= AdRegistry.secondaryAds.size()) {
                    AdItem curr = AdRegistry.secondaryAds.get(Integer.parseInt(adIndex));


                    // Secondary ads show an in-memory bitmap, while primary ads load from iconUrl.
                    // Glide's load(Bitmap) itself skips the disk cache.
                    Bitmap image = curr.getImage();
                    // Secondary ads carry an in-memory bitmap.
                    Glide.with(this).load(image).into(adImage);


                    clickLayout.setOnClickListener(new AdClickListener(this, curr));
                } else {
                    SharedPreferences.Editor editor1 = getSharedPreferences("contacts", 0).edit();
                    editor1.putString("name", "0");
                    editor1.apply();
                }

            }
            // The close card gets the listener for this flow, built with a reference to this
            // activity.
            closeCard.setOnClickListener(new BackAdsClickListener(this));


        } else {
            SharedPreferences pref = getSharedPreferences("contacts", 0); // 0 - for private mode
            adIndex = pref.getString("name", "0");

            if (Integer.parseInt(adIndex) >= AdRegistry.primaryAds.size()) {

                SharedPreferences.Editor editor = getSharedPreferences("contacts", 0).edit();
                editor.putString("name", "0");
                editor.apply();

                adIndex = "0";

            }

            if (AdRegistry.primaryAds.size() >= 1) {

                if (Integer.parseInt(adIndex) + 1 <= AdRegistry.primaryAds.size()) {
                    AdItem curr = AdRegistry.primaryAds.get(Integer.parseInt(adIndex));
                    // Primary ads are loaded from their iconUrl.
                    Glide.with(this).load(curr.iconUrl).into(adImage);
                    clickLayout.setOnClickListener(new AdItemClickListener(this, curr));
                } else {
                    SharedPreferences.Editor editor1 = getSharedPreferences("contacts", 0).edit();
                    editor1.putString("name", "0");
                    editor1.apply();
                }


            }
            closeCard.setOnClickListener(new BackAdsTapListener(this));
        }


    }

    /**
     * Reads the index, stores index+1, and resets to "0" only when the value read equals the
     * secondary list size. With three ads, a stored "2" becomes "3" and is wrapped by the next
     * onCreate, while a stored "3" becomes "4" and is reset at once.
     */
    public final void performAltAdAction() {

        SharedPreferences pref1 = getSharedPreferences("contacts", 0); // 0 - for private mode
        String ind = pref1.getString("name", "0");
        SharedPreferences.Editor editor = getSharedPreferences("contacts", 0).edit();
        editor.putString("name", "" + (Integer.parseInt(ind) + 1));
        editor.apply();

        if (Integer.parseInt(ind) == AdRegistry.secondaryAds.size()) {

            SharedPreferences.Editor editor1 = getSharedPreferences("contacts", 0).edit();
            editor1.putString("name", "0");
            editor1.apply();

        }

        // Switching on a String throws if the "activity" extra is absent. Cases that return skip
        // the finish() at the end, while cases that break reach it.
        switch (sourceActivity) {

            case "0":

                // Route "0" reopens MainActivity with the "opendailo" extra, and the screen is
                // finished after the switch.
                Intent fromfilee = new Intent(Onbackadds.this, MainActivity.class);
                fromfilee.putExtra("opendailo", "opendailo");
                startActivity(fromfilee);
                overridePendingTransition(0, 0);
                break;
            case "1":

                Intent watappp = null;
                PackageManager manager = getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when Instagram is not installed,
                    // which sends the user to its market details page instead.
                    manager.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);

                    watappp = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    // When the app is installed but has no launch intent, nothing is started, and
                    // this screen stays open because the case returns.
                    if (watappp == null)


                    {
                        overridePendingTransition(0, 0);


                    } else {


                        startActivity(watappp);
                        overridePendingTransition(0, 0);

                    }

                } catch (PackageManager.NameNotFoundException e) {
                    watappp = new Intent(Intent.ACTION_VIEW);


                    watappp.setData(Uri.parse("market://details?id=" + "com.instagram.android"));

                    startActivity(watappp);
                    overridePendingTransition(0, 0);

                }

                return;
            case "2":
                return;

            case "3":

                // Route "3" reopens the player with the stored file name and the "play" flag.
                Intent ss = new Intent(Onbackadds.this, VideoPlayerActivity.class);
                ss.putExtra("videofilename", videoFileName);
                ss.putExtra("play", "play");
                startActivity(ss);
                finish();
                overridePendingTransition(0, 0);

                return;
            // In this flow route "4" only finishes the screen, whereas performAdAction opens
            // MainActivity for it.
            case "4":
                break;

            case "5":

                Intent ff = new Intent(Onbackadds.this, VideoPlayerActivity.class);
                ff.putExtra("switch", "switch");
                ff.putExtra("videofilename", secondVideoFileName);
                startActivity(ff);
                finish();
                overridePendingTransition(0, 0);

                return;

            // "6" falls through to "7", and both only finish here.
            case "6":

            case "7":
                break;


            case "8":

            // "8" falls through to "9", and returning without finish leaves this screen showing.
            case "9":
                return;

            default:
                // Any other value, such as an unknown code, opens the launcher home screen and
                // then finishes.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                break;

        }
        finish();

    }

    /**
     * Same index handling as performAltAdAction, but the wrap compares against the primary list
     * size. Routes "4", "6" and "7" open MainActivity with the "switchhhh" extra instead of only
     * finishing.
     */
    public final void performAdAction() {
        SharedPreferences pref1 = getSharedPreferences("contacts", 0); // 0 - for private mode
        String ind = pref1.getString("name", "0");
        SharedPreferences.Editor editor = getSharedPreferences("contacts", 0).edit();
        editor.putString("name", "" + (Integer.parseInt(ind) + 1));
        editor.apply();

        // Example with two primary ads: a read of "2" stores "3" and is then reset to "0".
        if (Integer.parseInt(ind) == AdRegistry.primaryAds.size()) {

            SharedPreferences.Editor editor1 = getSharedPreferences("contacts", 0).edit();
            editor1.putString("name", "0");
            editor1.apply();

        }

        switch (sourceActivity) {

            case "0":

                Intent fromfilee = new Intent(Onbackadds.this, MainActivity.class);
                fromfilee.putExtra("opendailo", "opendailo");
                startActivity(fromfilee);
                overridePendingTransition(0, 0);
                break;
            case "1":

                Intent watappp = null;
                PackageManager manager = getPackageManager();
                try {
                    manager.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);

                    watappp = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    if (watappp == null)


                    {
                        overridePendingTransition(0, 0);


                    } else {


                        startActivity(watappp);
                        overridePendingTransition(0, 0);

                    }

                } catch (PackageManager.NameNotFoundException e) {
                    watappp = new Intent(Intent.ACTION_VIEW);


                    watappp.setData(Uri.parse("market://details?id=" + "com.instagram.android"));

                    startActivity(watappp);
                    overridePendingTransition(0, 0);

                }

                return;
            // Route "2" returns with no navigation and no finish.
            case "2":

                return;
            case "3": {

                Intent ss = new Intent(Onbackadds.this, VideoPlayerActivity.class);
                ss.putExtra("videofilename", videoFileName);
                ss.putExtra("play", "play");
                startActivity(ss);
                finish();
                overridePendingTransition(0, 0);

                return;
            }
            case "4": {

                Intent ff = new Intent(Onbackadds.this, MainActivity.class);
                ff.putExtra("switchhhh", "switchhhh");
                startActivity(ff);
                finish();
                overridePendingTransition(0, 0);

                return;
            }
            case "5": {

                Intent ff = new Intent(Onbackadds.this, VideoPlayerActivity.class);
                ff.putExtra("switch", "switch");
                ff.putExtra("videofilename", secondVideoFileName);
                startActivity(ff);
                finish();
                overridePendingTransition(0, 0);

                return;
            }

            case "6": {

                Intent ff = new Intent(Onbackadds.this, MainActivity.class);
                ff.putExtra("switchhhh", "switchhhh");
                startActivity(ff);
                finish();
                overridePendingTransition(0, 0);

                return;
            }

            case "7": {

                Intent ff = new Intent(Onbackadds.this, MainActivity.class);
                ff.putExtra("switchhhh", "switchhhh");
                startActivity(ff);
                finish();
                overridePendingTransition(0, 0);

                return;
            }

            case "8":

            case "9":
                return;

            default:
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                break;

        }
        finish();

    }

    /**
     * Static entry points that let code holding an Onbackadds reference run the exit routine for
     * each flow.
     */
    public static void triggerAltAdAction(Onbackadds activity) {
        activity.performAltAdAction();
    }

    public static void triggerAdAction(Onbackadds activity) {
        activity.performAdAction();
    }

    @Override
    public void onBackPressed() {
        // The flow is read from the intent again rather than from the field, so it matches
        // onCreate unless the intent has been replaced.
        adFlow = getIntent().getStringExtra("string");
        // super.onBackPressed is never called, so back leaves only through the route chosen by the
        // exit routine.
        if (adFlow.equals("1")) {
            performAltAdAction();

        } else {
            performAdAction();

        }
    }
}
