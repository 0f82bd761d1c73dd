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
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

/**
 * Shows the wallpapers full screen in a pager, opened at the position passed in the intent.
 */
public class WallpaerPagerActivity extends AppCompatActivity {

    ArrayList<String> allImageList = new ArrayList<>();
    ViewPager viewpager;
    int pos;
    private FrameLayout adContainerViewFullWallpaper;
    private AdView adView;

    /**
     * google ad tag for logs
     */
    public static final String TAG_GOOGLE = "CheckGoogleAds";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaer_pager);

        //####adaptive banner ads
        adContainerViewFullWallpaper = findViewById(R.id.ad_view_container_full_wallpaper);
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerViewFullWallpaper.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });
        //####end adaptive banner ads

        //reserve space for the banner at its height in pixels
        TextView textView = findViewById(R.id.space_ad_full_wallpaper);
        // Runs before layout, so the spacer height is based on the full screen width; the spacer
        // stays until a banner loads.
        textView.getLayoutParams().height = getAdSize().getHeightInPixels(WallpaerPagerActivity.this);

        // Falls back to the first page when the caller sends no "pos" extra.
        pos = getIntent().getIntExtra("pos", 0);
        // This is null when the caller sends no "list" extra; both keys must match the ones the
        // sender uses.
        allImageList = getIntent().getStringArrayListExtra("list");

        viewpager = findViewById(R.id.viewPager);
        PagerAdapter adapter = new PagerAdapter(WallpaerPagerActivity.this, allImageList);
        viewpager.setAdapter(adapter);
        // Must follow setAdapter(), since the pager has no pages to select before that; a position
        // past the end is clamped to the last page.
        viewpager.setCurrentItem(pos);

        Button moreAppsButton = findViewById(R.id.textButton2);
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        LinearLayout linearImageBack = findViewById(R.id.linerImageBack);
        linearImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back control behaves exactly like the system back action.
                onBackPressed();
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
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));
        // Clears any earlier banner so a repeated call leaves one banner only.
        adContainerViewFullWallpaper.removeAllViews();
        adContainerViewFullWallpaper.addView(adView);

        // Set an AdSize for the AdView.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // [START load_ad]
        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Set after loadAd(); the result is delivered later, so these callbacks are still
        // received.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG_GOOGLE, "Adaptive banner is loaded on WallpaperPagerActivity");
                // hide the spacer once the banner is shown
                TextView textViewFullScreen = findViewById(R.id.space_ad_full_wallpaper);
                // The spacer is hidden only after a successful load, so after a failure the
                // reserved height remains.
                textViewFullScreen.setVisibility(View.GONE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d(TAG_GOOGLE, "Adaptive banner is NOT loaded on WallpaperPagerActivity " + loadAdError.toString());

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
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 until the container has been laid out, which triggers the screen-width fallback
        // below.
        float adWidthPixels = adContainerViewFullWallpaper.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp, truncated: 720 px at density 2.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //#######################end adaptive banner part
}
