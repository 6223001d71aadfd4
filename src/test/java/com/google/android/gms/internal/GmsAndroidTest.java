/*
 * Tests two Android helpers under Robolectric. ConnectionTracker.bind is checked against installed
 * packages, one marked stopped, and for passing its flags unchanged to bindService.
 * LollipopWebViewClient is checked to answer requests of its own AdWebView by fetching them
 * itself, both from a file URL and from a local HTTP server that echoes a request header, and to
 * return null otherwise.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.IBinder;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.facebook.ads.internal.view.webview.AdWebView;
import com.google.android.gms.common.connection.ConnectionTracker;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GmsAndroidTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * No-op connection; the tests only compare its identity.
     */
    private static ServiceConnection connection() {
        return new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    @Test
    public void bindRefusesAServiceOfAStoppedPackage() {
        for (String name : new String[]{"com.example.running", "com.example.stopped"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // Only the package whose name ends in "stopped" gets FLAG_STOPPED, the flag the bind
            // is expected to refuse.
            info.applicationInfo.flags = name.endsWith("stopped") ? ApplicationInfo.FLAG_STOPPED : 0;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ServiceConnection running = connection();
        assertTrue(ConnectionTracker.bind(app, new Intent().setClassName("com.example.running", "S"), running, 0));
        // The shadow records bound connections; the running package's connection is the first.
        assertEquals(running, shadowOf(app).getBoundServiceConnections().get(0));
        assertFalse(ConnectionTracker.bind(app, new Intent().setClassName("com.example.stopped", "S"), connection(), 0));
        // The refused bind must not reach the context, so one connection is still recorded.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        final int[] flags = new int[1];
        // Wrapper that captures the flags given to bindService and reports success without
        // binding.
        ContextWrapper context = new ContextWrapper(app) {
            @Override
            public boolean bindService(Intent service, ServiceConnection conn, int f) {
                flags[0] = f;
                return true;
            }
        };
        ConnectionTracker.bind(context, new Intent().setClassName("com.example.running", "S"), running, Context.BIND_IMPORTANT);
        assertEquals(Context.BIND_IMPORTANT, flags[0]);
    }

    private static WebResourceRequest request(String url, Map<String, String> headers) {
        // getUrl returns the parsed url and every other method returns the header map, so the
        // client may call only getUrl and the header getter on this request.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : headers);
    }

    private static String body(WebView view, LollipopWebViewClient client, String url) throws Exception {
        // Every request sent here carries X-Ad: 7; the response stream is read fully and decoded
        // as UTF-8.
        return new String(client.shouldInterceptRequest(view, request(url, Map.of("X-Ad", "7"))).getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void lollipopClientFetchesItsOwnViewsRequests() throws Exception {
        AdWebView view = new AdWebView(app, new WeakReference<>(null), 0);
        LollipopWebViewClient client = new LollipopWebViewClient(view, true);
        File page = new File(app.getCacheDir(), "page.html");
        Files.write(page.toPath(), "<p>ad</p>".getBytes(StandardCharsets.UTF_8));
        assertEquals("<p>ad</p>", body(view, client, Uri.fromFile(page).toString()));

        // Port 0 makes the server pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Echoes the X-Ad header, so "header 7" shows the client forwarded the request
            // headers.
            byte[] reply = ("header " + exchange.getRequestHeaders().getFirst("X-Ad")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            assertEquals("header 7", body(view, client, "http://127.0.0.1:" + server.getAddress().getPort() + "/ad"));
        } finally {
            // stop(0) shuts the server down at once, also when the assertion fails.
            server.stop(0);
        }

        // Null is expected for a null request, for a client built with false, and for a request
        // from a WebView other than the one the client was built with.
        assertNull(client.shouldInterceptRequest(view, (WebResourceRequest) null));
        assertNull(new LollipopWebViewClient(view, false).shouldInterceptRequest(view, request(Uri.fromFile(page).toString(), Map.of())));
        assertNull(client.shouldInterceptRequest(new WebView(app), request(Uri.fromFile(page).toString(), Map.of())));
    }
}
