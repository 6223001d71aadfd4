package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the Android support library's AlertDialog (minified names kept): a message,
 * a button.
 */
public class o extends AlertDialog {
    o(Context context) {
        super(context);
    }

    public void a(CharSequence message) {
        setMessage(message);
    }

    public void a(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(whichButton, text, listener);
    }
}
