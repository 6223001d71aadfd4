package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the Android support library's LinearLayoutManager: RecyclerView's stand-in is
 * always a vertical list.
 */
public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
