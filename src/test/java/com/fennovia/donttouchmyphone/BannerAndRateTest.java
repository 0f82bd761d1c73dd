/*
 * Robolectric tests of the banner on the grid and pager screens and of the rate dialog that the
 * grid shows. The banner checks drain the main looper first, because the AdView stub answers
 * loadAd through a posted message. They then expect exactly one AdView of nonzero height, with the
 * spacer's layout height equal to it. The rate test depends on launch counts kept in
 * SharedPreferences across the activities it builds within one test.
 */
package com.fennovia.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/**
 * Jobs 8 and 9: the banners on both screens and the rate dialog on the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAndRateTest {

    /** Checks the one banner in the container, and that the spacer was given its height. */
    private static View assertOneBanner(Activity screen, int containerId, int spacerId) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = screen.findViewById(containerId);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        View spacer = screen.findViewById(spacerId);
        assertTrue(container.getChildAt(0).getHeight() > 0);
        assertEquals(container.getChildAt(0).getHeight(), spacer.getLayoutParams().height);
        return spacer;
    }

    @Test
    public void bothScreensLoadOneBannerAndThePagerDropsItsSpacerOnceItLoaded() {
        Activity grid = Robolectric.buildActivity(SecongPage.class).setup().get();
        View gridSpacer = assertOneBanner(grid, R.id.ad_view_container, R.id.SpaceAdsSecondPage);
        assertEquals(View.VISIBLE, gridSpacer.getVisibility());

        Activity pager = Robolectric.buildActivity(WallpaerPagerActivity.class,
                new Intent().putStringArrayListExtra("list", new ArrayList<>())).setup().get();
        View pagerSpacer = assertOneBanner(pager, R.id.ad_view_container_full_wallpaper, R.id.space_ad_full_wallpaper);
        assertEquals(View.GONE, pagerSpacer.getVisibility());
    }

    @Test
    public void rateDialogShowsOnTheFourthLaunchAndNotAgainAfterNoThanks() {
        // The first three launches stay under the threshold, so no alert dialog exists yet; the
        // fourth is expected to show one.
        for (int launch = 1; launch <= 3; launch++) {
            Robolectric.buildActivity(SecongPage.class).setup();
            assertNull("launch " + launch, ShadowAlertDialog.getLatestAlertDialog());
        }
        Robolectric.buildActivity(SecongPage.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // No, thanks stores the opt-out flag, so the next launch creates no new dialog and the
        // latest one stays this dismissed dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click's dismissal finish before the next launch.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(SecongPage.class).setup();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(dialog.isShowing());
    }
}
