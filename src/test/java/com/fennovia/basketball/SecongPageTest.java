/*
 * Robolectric tests of SecongPage and the launcher that opens it: URL order and three-column
 * layout, the tap that opens the pager and feeds the interstitial counter, the store and privacy
 * links, the banner's reserved height and the rate dialog. MainActivity's static ad fields,
 * AppRate's singleton and Glide all outlive one test, so resetSingletons and tearDownGlide clear
 * them around each test. Ad activity is seen only through YandexAds log lines counted by adLogs;
 * assertStoreIntent and assertBannerReservedThenLoaded are package-visible so
 * WallpaerPagerActivityTest reuses them.
 */
package com.fennovia.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yandex.mobile.ads.banner.BannerAdSize;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {

    @Before
    public void resetSingletons() throws Exception {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // AppRate keeps the first Application it sees; each test has a new one.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        // The field is private, so access is opened before null is written into the static slot.
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @After
    public void tearDownGlide() {
        // Tearing Glide down lets the next test build a new instance for its own Application.
        Glide.tearDown();
    }

    private static SecongPage grid() {
        // setup() runs create, start, postCreate, resume and visible, so the grid is laid out and
        // its first cells are bound on return.
        return Robolectric.buildActivity(SecongPage.class).setup().get();
    }

    private static RecyclerView rcvMain(SecongPage grid) {
        return grid.findViewById(R.id.rcvMain);
    }

    private static int adLogs(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YandexAds")) {
            if (item.msg.equals(message)) {
                n++;
            }
        }
        return n;
    }

    /** The URL that Glide was asked to load into this view. */
    private static Object glideModel(View view) throws Exception {
        // Glide keeps its request in this tag once into(view) runs, and the request's model field
        // holds what was passed to load; a view never loaded into has no tag, and the next line
        // then throws.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    static void assertStoreIntent(Activity screen, int linkId) {
        screen.findViewById(linkId).performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", sent.getDataString());
        assertEquals("com.android.vending", sent.getPackage());
    }

    static void assertBannerReservedThenLoaded(ActivityController<? extends Activity> controller, int spacerId) {
        Activity screen = controller.create().get();
        // BannerAdSize here gives 50 dp times screen density, for example 50 px at density 1.0;
        // the spacer must already have this height after create() alone, before any layout or
        // load.
        int bannerHeight = BannerAdSize.stickySize(screen, 320).getHeightInPixels(screen);
        assertTrue(bannerHeight > 0);
        assertEquals(bannerHeight, screen.findViewById(spacerId).getLayoutParams().height);
        String loaded = "banner loaded: " + screen.getString(R.string.Banner_Ad_Unit_ID);
        assertEquals(0, adLogs(loaded));

        // Reaching resumed and visible and idling the main looper lets layout run; only then must
        // exactly one banner load be logged and the banner measure to the reserved height.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adLogs(loaded));
        assertEquals(bannerHeight, screen.findViewById(R.id.adContainerView).getHeight());
    }

    @Test
    public void launcherOpensTheGrid() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(SecongPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridShowsTheUrlsInThreeColumnsInListOrder() throws Exception {
        RecyclerView grid = rcvMain(grid());

        // The grid must hold 81 URLs; positions 0 to 3 are checked to load basketball1.jpg to
        // basketball4.jpg, so the file number is the position plus one.
        assertEquals(81, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View[] cells = new View[4];
        for (int p = 0; p < cells.length; p++) {
            cells[p] = grid.findViewHolderForAdapterPosition(p).itemView;
            assertEquals("https://www.wallpapers.example/basketball/basketball" + (p + 1) + ".jpg", glideModel(cells[p]));
        }
        // Cells 0 to 2 share the first row from left to right, and cell 3 wraps under cell 0.
        assertEquals(cells[0].getTop(), cells[2].getTop());
        assertTrue(cells[0].getLeft() < cells[1].getLeft() && cells[1].getLeft() < cells[2].getLeft());
        assertTrue(cells[3].getTop() > cells[0].getTop());
        assertEquals(cells[0].getLeft(), cells[3].getLeft());
    }

    @Test
    public void tapOpensThePagerAndEverySecondTapShowsTheLoadedInterstitial() {
        SecongPage grid = grid();
        View cell = rcvMain(grid).findViewHolderForAdapterPosition(4).itemView;
        String shown = "interstitial shown: " + grid.getString(R.string.Interstitial_Ad_Unit_ID);

        cell.performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("pos", -1));
        // assertEquals compares lists by content, so the pager must get the same URLs in the same
        // order.
        assertEquals(grid.imgArrylist, open.getStringArrayListExtra("list"));
        assertNull(MainActivity.mInterstitialAdLoader);

        // Second tap: no ad has loaded yet, so none shows, but one is loaded for the next turn.
        cell.performClick();
        assertEquals(0, adLogs(shown));
        assertNotNull(MainActivity.mInterstitialAdLoader);
        // The InterstitialAdLoader on the test classpath reports success at once, so an ad is held
        // right after the second tap.
        Object loaded = MainActivity.mInterstitialAd;
        assertNotNull(loaded);

        // The third tap shows nothing, the fourth shows the ad loaded on the second tap, and a
        // different ad object is then held for the next turn.
        cell.performClick();
        assertEquals(0, adLogs(shown));
        cell.performClick();
        assertEquals(1, adLogs(shown));
        assertNotSame(loaded, MainActivity.mInterstitialAd);
        assertEquals(4, MainActivity.clickCounterAd);
    }

    @Test
    public void destroyedGridLoadsNoInterstitial() {
        ActivityController<SecongPage> controller = Robolectric.buildActivity(SecongPage.class).setup();
        // After destroy, reloadInterstitialAds must create no loader and load no ad.
        controller.pause().stop().destroy();

        controller.get().reloadInterstitialAds();
        assertNull(MainActivity.mInterstitialAdLoader);
        assertNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void storeLinkSendsTheStoreIntent() {
        assertStoreIntent(grid(), R.id.textGoMarketSecondPage);
    }

    @Test
    public void privacyClickOpensInfoPageWithThePrivacyText() {
        SecongPage grid = grid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), open.getComponent().getClassName());

        InfoPage info = Robolectric.buildActivity(InfoPage.class, open).setup().get();
        // The privacy TextView must be the first child of a container that is itself the first
        // child of the content frame.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) scroll.getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), text.getText().toString());
    }

    @Test
    public void bannerHeightIsReservedThenTheBannerLoadsAfterLayout() {
        assertBannerReservedThenLoaded(Robolectric.buildActivity(SecongPage.class), R.id.SpaceAdsSecondPage);
    }

    @Test
    public void rateDialogShowsFromTheThirdLaunch() {
        // Each grid() counts as one launch for AppRate, and the count persists within a test: no
        // dialog after two launches, a showing one after the third.
        grid();
        grid();
        assertNull(ShadowDialog.getLatestDialog());

        grid();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate);
        assertTrue(rate.isShowing());
    }
}
