package android.a.b;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the ad SDK's JSON helper (minified names kept): a map as a JSON object string.
 */
public final class b_2 {
    public static String a(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
