/*
 * Robolectric tests of WallpaerPagerActivity built from a "list" of URLs and an optional "pos":
 * page count and start page, the image each page shows, the back link, and the store and banner
 * checks borrowed from SecongPageTest. URLS point at port 9 on the loopback address and no test
 * waits on them; only eachPageShowsItsOwnImage serves real PNGs, from a local HTTP server.
 */
package com.fennovia.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaerPagerActivityTest {
    private static final ArrayList<String> URLS = new ArrayList<>(Arrays.asList(
            "http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png", "http://127.0.0.1:9/c.png"));

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /**
     * A null pos leaves the extra out, which tests the start page chosen without it.
     */
    private static ActivityController<WallpaerPagerActivity> pager(ArrayList<String> list, Integer pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaerPagerActivity.class);
        intent.putStringArrayListExtra("list", list);
        if (pos != null) {
            intent.putExtra("pos", pos);
        }
        return Robolectric.buildActivity(WallpaerPagerActivity.class, intent);
    }

    private static ViewPager viewPager(WallpaerPagerActivity pager) {
        return pager.findViewById(R.id.viewPager);
    }

    @Test
    public void onePagePerUrlOpenedAtPosOrAtTheFirstPage() {
        ViewPager atPos = viewPager(pager(URLS, 2).setup().get());
        assertEquals(3, atPos.getAdapter().getCount());
        assertEquals(2, atPos.getCurrentItem());

        assertEquals(0, viewPager(pager(URLS, null).setup().get()).getCurrentItem());
    }

    @Test
    public void eachPageShowsItsOwnImage() throws Exception {
        // One opaque color per page, each encoded as a 6 by 4 PNG for the server to return.
        int[] colors = {0xFFFF8800, 0xFF0088FF};
        byte[][] pngs = new byte[colors.length][];
        for (int i = 0; i < colors.length; i++) {
            Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colors[i]);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            pngs[i] = png.toByteArray();
        }
        // Port 0 lets the system pick a free port, read back through getAddress to build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Paths ending in /1.png get the second image and every other path the first, so
            // /0.png and /1.png map to colors 0 and 1.
            byte[] png = pngs[exchange.getRequestURI().getPath().endsWith("/1.png") ? 1 : 0];
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ViewPager pages = viewPager(pager(new ArrayList<>(Arrays.asList(base + "/0.png", base + "/1.png")), 1).setup().get());
            // Two pages with page 1 current both stay attached under ViewPager's default offscreen
            // limit of one.
            assertEquals(2, pages.getChildCount());
            // Polls up to 100 times 50 ms apart, about 5 s, idling the main looper each round so
            // Glide's posted results reach the views, until both pages have a drawable.
            for (int i = 0; i < 100 && (((ImageView) pages.getChildAt(0)).getDrawable() == null
                    || ((ImageView) pages.getChildAt(1)).getDrawable() == null); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int i = 0; i < 2; i++) {
                ImageView page = (ImageView) pages.getChildAt(i);
                Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
                // Child order need not match page order, so the index comes from the offset: with
                // page 1 current, scrollX is one page width w, so a child at left 0 gives 1 + (0 -
                // w) / w = 0 and one at left w gives 1.
                int position = pages.getCurrentItem() + (page.getLeft() - pages.getScrollX()) / page.getWidth();
                assertEquals(colors[position], shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backButtonReturnsToTheGrid() {
        WallpaerPagerActivity pager = pager(URLS, 1).setup().get();
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void storeLinkSendsTheStoreIntent() {
        SecongPageTest.assertStoreIntent(pager(URLS, 0).setup().get(), R.id.textButton2);
    }

    @Test
    public void bannerHeightIsReservedThenTheBannerLoadsAfterLayout() {
        SecongPageTest.assertBannerReservedThenLoaded(pager(URLS, 0), R.id.spaceAdFullWallpaper);
    }
}
