/*
 * Robolectric tests that drive the app's activities against the ad stubs, from MainActivity's
 * splash load through the grid, the pager and the info page. State is shared through
 * MainActivity's static clickCounterAd and mInterstitialAdSplash, so the tests that depend on them
 * reset or reload them first. The helpers drain the main looper because ad load results and
 * Glide's decoded images arrive as posted messages. Intents started by taps are read back from
 * each activity's shadow.
 */
package com.fennovia.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Jobs 1 to 7: the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Holds the PNG written by the pager test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SecongPage openGrid() {
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        idle();
        return page;
    }

    /**
     * Does not drain the looper, so callers that need loaded content call idle afterwards.
     */
    private static WallpaerPagerActivity openPager(int pos, ArrayList<String> list) {
        Intent intent = new Intent().putExtra("pos", pos).putStringArrayListExtra("list", list);
        return Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
    }

    /** Taps the grid cell at this position and gives the intent that the tap started. */
    private static Intent tapCell(SecongPage page, int position) {
        // Works only for positions already laid out, since findViewHolderForAdapterPosition gives
        // null for a cell that is off screen.
        RecyclerView rcvMain = page.findViewById(R.id.rcvMain);
        rcvMain.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void startRequestsTheSplashInterstitialAndOpensTheGrid() {
        // Cleared first so the check below proves that this launch filled it, not an earlier test.
        MainActivity.mInterstitialAdSplash = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();

        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Until the looper runs, the stub's load result is still queued and the field is still
        // null.
        idle();
        assertNotNull(MainActivity.mInterstitialAdSplash);
    }

    @Test
    public void gridShowsAllWallpapersInTwoColumns() {
        RecyclerView rcvMain = openGrid().findViewById(R.id.rcvMain);

        assertEquals(58, rcvMain.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rcvMain.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapOpensThePagerAtThatCellAndEverySecondTapShowsAndReloadsTheInterstitial() {
        // The counter is static and outlives tests, so it is zeroed here: the first tap then makes
        // it 1 and the second makes it 2.
        MainActivity.clickCounterAd = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        SecongPage page = openGrid();
        InterstitialAd splash = MainActivity.mInterstitialAdSplash;
        assertNotNull(splash);

        // Odd tap: no interstitial dialog appears and the same splash ad stays loaded.
        Intent open = tapCell(page, 3);
        assertEquals(WallpaerPagerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("pos", -1));
        assertEquals(page.imgArrylist, open.getStringArrayListExtra("list"));
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertSame(splash, MainActivity.mInterstitialAdSplash);

        // Even tap: the ad's show opens the stub's full-screen dialog, and after idle a fresh ad
        // has replaced the shown one.
        assertEquals(0, tapCell(page, 0).getIntExtra("pos", -1));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing());
        idle();
        assertNotNull(MainActivity.mInterstitialAdSplash);
        assertNotSame(splash, MainActivity.mInterstitialAdSplash);
    }

    @Test
    public void pagerOpensAtPosShowingItsPicture() throws Exception {
        // A real 8 by 8 PNG on disk gives Glide a file URI that it can decode without a network.
        File file = folder.newFile("wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = Uri.fromFile(file).toString();
        WallpaerPagerActivity pager = openPager(2, new ArrayList<>(Arrays.asList(url, url, url)));
        idle();

        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(2, viewPager.getCurrentItem());
        ImageView shown = null;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset;
            // child order need not match page order.
            if (viewPager.getChildAt(i).getLeft() == viewPager.getScrollX()) {
                shown = (ImageView) viewPager.getChildAt(i);
            }
        }
        // Glide decodes off the main thread, so this polls up to 100 times 50 ms apart, about 5
        // seconds, and drains the looper each round.
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(shown.getDrawable());
    }

    @Test
    public void backClosesThePager() {
        // An empty list is enough, since only the back control is tapped.
        WallpaerPagerActivity pager = openPager(0, new ArrayList<>());

        pager.findViewById(R.id.linerImageBack).performClick();

        assertTrue(pager.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInThePlayStoreFromBothScreens() {
        Activity grid = openGrid();
        Activity pager = openPager(0, new ArrayList<>());
        grid.findViewById(R.id.textGoMarketSecondPage).performClick();
        pager.findViewById(R.id.textButton2).performClick();

        // Each activity keeps its own queue of started intents, so both clicks can come first and
        // one intent is then read from each.
        for (Activity screen : new Activity[]{grid, pager}) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("com.android.vending", intent.getPackage());
            assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", intent.getDataString());
        }
    }

    @Test
    public void privacyOpensTheInfoPageWithItsText() {
        SecongPage page = openGrid();
        page.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());

        // Builds InfoPage from the very intent that the click started, as the system would.
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        TextView text = info.findViewById(R.id.textInfo);
        assertEquals(info.getString(R.string.info_text), text.getText().toString());
    }
}
