package com.fennovia.donttouchmyphone;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The launcher: requests the splash interstitial, then opens the wallpaper grid.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * taps on the wallpapers of every screen, counted by SecongPage.showInterstitial()
     */
    public static int clickCounterAd;

    /**
     * the loaded interstitial, null until a load succeeds and after a failed one
     */
    public static InterstitialAd mInterstitialAdSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives after this activity has finished; it lands in the static field, where
        // SecongPage finds it.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAdSplash = interstitialAd;
                        Log.i(SecongPage.TAG_GOOGLE, "LOAD INTERSTITIAL (SPLASH)");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(SecongPage.TAG_GOOGLE, "DON'T LOAD INTERSTITIAL (SPLASH) " + loadAdError.toString());
                        mInterstitialAdSplash = null;
                    }
                });

        startActivity(new Intent(MainActivity.this, SecongPage.class));
        finish();
    }
}
