package android.support.v7.app;

import android.widget.Toolbar;

/**
 * Stand-in for the Android support library's ActionBar over a toolbar.
 */
public class ActionBar {
    private final Toolbar toolbar;

    ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Sets the title.
     */
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }
}
