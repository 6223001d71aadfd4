package android.support.v7.app;

import android.widget.Toolbar;

/**
 * Stand-in for the Android support library's ActionBar over a toolbar (minified name a kept).
 */
public class ActionBar {
    private final Toolbar toolbar;

    ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Sets the title.
     */
    public void a(CharSequence title) {
        toolbar.setTitle(title);
    }
}
