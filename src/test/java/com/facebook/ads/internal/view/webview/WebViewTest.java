/*
 * Tests the ad web view and its helpers under Robolectric; a listener records every callback as a
 * string, and tests compare that list with the expected order. The cases cover the view's settings
 * and bridge, window-visibility tracking and touch capture, URL interception and SSL handling in
 * its client, and the image task for plain and blurred images, including failure logging.
 */
package com.facebook.ads.internal.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.SslErrorHandler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> heard = new ArrayList<>();
    /**
     * The views hold it through a WeakReference; as a field of the test instance it stays
     * reachable for the whole test.
     */
    private final AdWebViewListener listener = new AdWebViewListener() {
        public void onViewable() {
            heard.add("viewable");
        }

        public void onVisibilityChanged(int visibility) {
            heard.add("visibility " + visibility);
        }

        public void onUrlIntercepted(String url, Map<String, String> params) {
            heard.add(url + " " + params.keySet() + " " + params.get("touch"));
        }
    };

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void adWebViewTracksVisibilityAndTouches() {
        AdWebView view = new AdWebView(activity, new WeakReference<>(listener), 0);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertFalse(view.getSettings().supportZoom());
        assertTrue(shadowOf(view).getJavascriptInterface("AdControl") instanceof AdControlBridge);
        assertTrue(shadowOf(view).getWebViewClient() instanceof UrlInterceptClient);

        // Attaching to the activity puts the view in a window, so visibility changes are
        // dispatched to it.
        activity.setContentView(view);
        // Robolectric's WebView sets no frame of its own: give it a size on screen.
        view.setRight(100);
        view.setBottom(100);
        view.dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(500);
        view.dispatchWindowVisibilityChanged(View.GONE);
        idle(2000);
        view.dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(1000);
        // 0 is View.VISIBLE and 8 is View.GONE; no viewable follows the first 500 ms of
        // visibility, but one follows the final 1000 ms after the 2000 ms gone interval.
        assertEquals(List.of("visibility 0", "visibility 8", "visibility 0", "viewable"), heard);

        // Arguments are downTime 10, eventTime 20, ACTION_DOWN, x 3, y 4, metaState 0; the stored
        // down_x is x as a float string, "3.0".
        view.onTouchEvent(MotionEvent.obtain(10, 20, MotionEvent.ACTION_DOWN, 3, 4, 0));
        assertEquals("3.0", view.getTouchData().get("down_x"));
        // Destroying is expected to detach the view and drop its viewability checker.
        view.destroy();
        assertNull(view.getParent());
        assertNull(view.getViewabilityChecker());
    }

    @Test
    public void navigationGoesToTheListenerAndSslErrorsCancel() throws Exception {
        AdWebView view = new AdWebView(activity, new WeakReference<>(listener), 0);
        // Touch first, so the intercepted URL's params carry touch data.
        view.onTouchEvent(MotionEvent.obtain(10, 20, MotionEvent.ACTION_DOWN, 3, 4, 0));
        UrlInterceptClient client = (UrlInterceptClient) shadowOf(view).getWebViewClient();
        // true means the WebView does not load the URL itself; the client hands it to the listener
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://ad.example/click"));
        // The heard entry is the url, the param key set in the map's own order, then the touch
        // value.
        assertTrue(heard.get(0).startsWith("https://ad.example/click [touch, vp, vt] "));
        // The touch param is JSON; parsing from its first brace recovers down_x.
        assertEquals("3.0", new JSONObject(heard.get(0).substring(heard.get(0).indexOf('{'))).getString("down_x"));

        final boolean[] cancelled = new boolean[1];
        // The SslError passed is null, and cancel is still expected.
        client.onReceivedSslError(view, new SslErrorHandler() {
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void imageTasksShowTheImageOrItsBlurAndReportFailures() throws Exception {
        // Runs AsyncTask background work inline on the calling thread; each idle(0) then runs the
        // result delivery posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 80x40 image with the left 40 columns black and the right 40 white, so column 39 is the
        // last black one and 40 the first white.
        Bitmap image = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                image.setPixel(x, y, Color.BLACK);
            }
        }
        File file = new File(activity.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = "file://" + file.getPath();

        ImageView imageView = new ImageView(activity);
        new ImageLoadTask(imageView).execute(url);
        idle(0);
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // The boundary stays at 39/40, so the plain path shows the image without scaling.
        assertEquals(Color.BLACK, shown.getPixel(39, 0));
        assertEquals(Color.WHITE, shown.getPixel(40, 0));

        FrameLayout frame = new FrameLayout(activity);
        // The two-argument form with 0 puts a blurred copy in the frame's background.
        new ImageLoadTask(frame, 0).execute(url);
        idle(0);
        Bitmap blurred = ((BitmapDrawable) frame.getBackground()).getBitmap();
        // Radius 0 takes round(80 / 40f) = 2: only the two columns nearest the edge turn grey.
        assertEquals(Color.BLACK, blurred.getPixel(37, 20));
        assertEquals(Color.rgb(51, 51, 51), blurred.getPixel(38, 20));

        // An empty URL leaves the previous bitmap in place.
        new ImageLoadTask(imageView).execute("");
        idle(0);
        assertEquals(shown, ((BitmapDrawable) imageView.getDrawable()).getBitmap());
        new ImageLoadTask(imageView).execute("file:///missing.png");
        idle(0);
        // A missing file clears the image and logs an error naming the file under the
        // AdErrorReport tag.
        assertNull(((BitmapDrawable) imageView.getDrawable()).getBitmap());
        assertTrue(ShadowLog.getLogsForTag("AdErrorReport").get(0).msg.contains("missing.png"));
    }
}
