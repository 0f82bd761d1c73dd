/*
 * Builds the wallpaper grid screen: onCreate fills a fixed list of 58 image URLs, shows them in a
 * two-column RecyclerView, wires a store button and an info-page button, and runs the
 * rating-prompt check. An anchored adaptive banner is sized by getAdSize and loaded by loadBanner,
 * which is posted so it runs only after the container has been laid out and has a real width.
 * showInterstitial and reloadInterstitialAds keep no state of their own; the click count and the
 * loaded interstitial live in static fields of MainActivity, so both methods read and replace
 * those shared values.
 */
package com.fennovia.donttouchmyphone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kobakei.ratethisapp.RateThisApp;

import java.util.ArrayList;

/**
 * Host activity for the wallpaper grid, the banner slot and the interstitial alternation.
 */
public class SecongPage extends AppCompatActivity {

    /**
     * Holds the banner; its measured width sets the banner width, and loadBanner clears and
     * refills it.
     */
    private FrameLayout adContainerView;
    /**
     * Replaced by a new instance on each loadBanner call; only the latest one is kept here.
     */
    private AdView adView;

    /**
     * google ad tag for logs
     */
    public static final String TAG_GOOGLE = "CheckGoogleAds";

    /**
     * Grid of wallpapers, filled from imgArrylist in onCreate.
     */
    RecyclerView rcvMain;

    /**
     * wallpaper image urls shown in the grid
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       // Must run before setContentView and any findViewById below.
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_secong_page);


       //####################adaptive banner ads
       adContainerView = findViewById(R.id.ad_view_container);
       // Since we're loading the banner based on the adContainerView size, we need to wait until this
       // view is laid out before we can get the width.
       adContainerView.post(
               new Runnable() {
                   @Override
                   public void run() {
                       // Runs on the UI thread after the pending layout pass, so getAdSize can
                       // read the container's real width instead of 0.
                       loadBanner();
                   }
               });
       //####################end adaptive banner ads

       //reserve space for the banner at its height in pixels
       TextView textView = findViewById(R.id.SpaceAdsSecondPage);
       // This runs before layout, so getAdSize sees a container width of 0 and falls back to the
       // full screen width. The spacer therefore gets the height of a screen-wide banner, e.g.
       // 1080 px at density 2.75 gives 392 dp wide and that banner's pixel height.
       textView.getLayoutParams().height = getAdSize().getHeightInPixels(SecongPage.this);

       // These criteria are installed before the check below, so they govern it on every launch.
       RateThisApp.Config config = new RateThisApp.Config(1, 4);
       // Config is installed before onCreate and the dialog check, so the very first check already
       // uses these thresholds.
       RateThisApp.init(config);

       // Records this launch in RateThisApp's stored counters before the check below reads them.
       RateThisApp.onCreate(SecongPage.this);
       // Show a dialog if criteria is satisfied
       RateThisApp.showRateDialogIfNeeded(SecongPage.this);

       //daha fazla uygulama button
       Button moreAppsButton = findViewById(R.id.textGoMarketSecondPage);
       moreAppsButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // ACTION_VIEW with a store web address lets the store app open the developer
               // listing.
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
               // Restricting the intent to the store package makes the listing open in the store
               // app rather than a browser.
               intent.setPackage("com.android.vending");
               startActivity(intent);
           }
       });

       LinearLayout Infoclick = findViewById(R.id.PrivacyClick);
       Infoclick.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Explicit intent to the in-app info screen; this activity stays on the back stack.
               Intent intent = new Intent(SecongPage.this, InfoPage.class);
               startActivity(intent);
           }
       });



       // The list order is the grid order; position 0 is the first cell.
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone1.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone2.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone3.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone4.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone5.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone6.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone7.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone8.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone9.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone10.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone11.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone12.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone13.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone14.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone15.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone16.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone17.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone18.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone19.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone20.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone21.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone22.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone23.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone24.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone25.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone26.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone27.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone28.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone29.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone30.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone31.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone32.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone33.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone34.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone35.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone36.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone37.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone38.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone39.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone40.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone41.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone42.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone43.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone44.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone45.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone46.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone47.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone48.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone49.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone50.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone51.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone52.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone53.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone54.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone55.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone56.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone57.jpg");
       imgArrylist.add("https://www.images.example/donttouchmyphone/v2/donttouchmyphone58.jpg");


       // Views are looked up only after setContentView, otherwise this would return null.
       rcvMain = findViewById(R.id.rcvMain);

       // Two columns, so the 58 URLs fill 29 rows.
       rcvMain.setLayoutManager(new GridLayoutManager(this, 2));
       // The adapter receives this same list after it has been fully filled, so no change
       // notification is needed here.
       RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, imgArrylist);

       rcvMain.setAdapter(adapter);


   }

    /**
     * interstitial ads show and reload
     */
    public void showInterstitial() {

        // Counts every call, and every call increments it whether or not an ad is shown. E.g. from
        // 3 it becomes 4, so an ad is shown; from 4 it becomes 5, so nothing happens. The counter
        // lives in MainActivity, so its value carries across screens.
        MainActivity.clickCounterAd++;

        // Show the ad if it's ready.
        if (MainActivity.clickCounterAd % 2 == 0) {
            // The shared reference is null until a load succeeds or after a load fails, so the
            // show is skipped then. The count is not rolled back, so the next show waits two more
            // calls.
            if (MainActivity.mInterstitialAdSplash != null) {
                MainActivity.mInterstitialAdSplash.show(SecongPage.this);
            }
            // Reloads on every even count, even when nothing was shown, so a failed earlier load
            // gets another try.
            reloadInterstitialAds();
        }
    }

    public void reloadInterstitialAds() {
        // Asks for a fresh interstitial for the ad unit in R.string.interstitial. The result
        // arrives asynchronously through the callback, not as a return value.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAdSplash reference will be null until
                        // an ad is loaded.
                        MainActivity.mInterstitialAdSplash = interstitialAd;
                        // From here on the next even count in showInterstitial can show this ad.
                        Log.i(TAG_GOOGLE, "LOAD INTERSTITIAL (RELOAD)");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG_GOOGLE, "DON'T LOAD INTERSTITIAL (RELOAD) " + loadAdError.toString());
                        // Clearing the reference makes showInterstitial skip the show until a
                        // later reload succeeds.
                        MainActivity.mInterstitialAdSplash = null;


                    }
                });
    }

    //#######################start adaptive banner part

    /**
     * load banner
     */
    private void loadBanner() {
        // [START create_ad_view]
        // Create a new ad view.
        adView = new AdView(this);
        // The ad unit id comes from resources and is set before the view is added and loaded.
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));
        // Empties the container first, so a repeated call swaps the banner instead of stacking a
        // second one.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Set an AdSize for the AdView.
        AdSize adSize = getAdSize();
        // The size comes from the container's current width, which is why this method is only
        // called after layout.
        adView.setAdSize(adSize);

        // [START load_ad]
        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the outcome is reported only to the listener below and only
        // logged.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Calls the base handler before logging, keeping AdListener's default behaviour.
                super.onAdFailedToLoad(loadAdError);
                Log.d(TAG_GOOGLE, "ADAPTIVE BANNER ISN'T LOADED ON MAIN ACTIVITY: " + loadAdError.toString());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG_GOOGLE, "ADAPTIVE BANNER IS LOADING SUCCESSFULLY ON MAIN ACTIVITY");

            }
        });

    }

    /**
     * get the google ad size
     * @return adaptive banner ad size
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the display's density and pixel width, which the width-to-dp
        // conversion below needs.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 until the container has been measured, as in the call from onCreate.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full screen width, so the banner spans the screen.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, since the adaptive size takes a dp width. E.g. 1080 px / 2.75 =
        // 392.7, cut to 392.
        int adWidth = (int) (adWidthPixels / density);
        // Returns an anchored adaptive size for the current orientation; its height is what
        // onCreate reserves in the spacer.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //#######################end adaptive banner part
}
