package android.support.v7.app;

import android.content.Context;

/**
 * Stand-in for the Android support library's AlertDialog.Builder (minified names kept): b()
 * creates the dialog.
 */
public class p {
    private final Context context;

    public p(Context context) {
        this.context = context;
    }

    public o b() {
        return new o(context);
    }
}
