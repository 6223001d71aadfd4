/*
 * Replaces the toolbar's title display with its own white, 20sp TextView, added as a child and
 * centred by its layout params. setTitle and getTitle are redirected to that view, so a title set
 * through the toolbar API ends up centred.
 */
package com.prinevia.cprogramming.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toolbar;

/**
 * Toolbar whose title is drawn by a centred text view instead of the start-aligned default.
 */
public class CenterTitleToolbar extends Toolbar {
    private final TextView titleView;

    public CenterTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Does not call super, so the base toolbar's own title stays empty and never shows beside the
     * centred one.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView.getText();
    }
}
