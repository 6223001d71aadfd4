package android.support.transition;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Android support library's transition helper (minified name kept): detaches a
 * view from its parent.
 */
public class r {
    public static void a(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
