package android.support.v7.app;

import android.content.Context;

/**
 * Stand-in for the Android support library's AlertDialog and its Builder: the framework dialog does
 * the work.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog(context);
        }
    }
}
