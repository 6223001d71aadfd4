package android.ads.util;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Stand-in for the ad SDK's utilities: joining names, markup bytes and a debug log.
 */
public final class AdUtils {
    public static String join(Collection<String> strings, String separator) {
        return String.join(separator, strings);
    }

    public static byte[] toBytes(String markup) {
        return markup.getBytes(StandardCharsets.UTF_8);
    }

    public static void log(Context context, String message) {
        Log.d("AdUtils", message);
    }
}
