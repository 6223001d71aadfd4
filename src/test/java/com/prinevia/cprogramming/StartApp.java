package com.prinevia.cprogramming;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinevia.seo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: launches HomeActivity through the manifest's
 * SubApp and prints what the screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        shadowOf(getMainLooper()).idle();
        System.out.println("Toolbar: " + activity.toolbar.getTitle());
        System.out.println("List:");
        // In the list only row titles are printed, which keeps out the other texts in each row.
        print(activity.findViewById(R.id.recyclerView), true);
        System.out.println("Drawer:");
        // In the drawer every text is printed.
        print(activity.navView, false);
    }

    /**
     * Prints the texts under the view; in the list, only the row titles.
     */
    private static void print(View view, boolean titlesOnly) {
        // A TextView is a leaf: outside the titles in list mode it prints nothing and is not
        // searched further.
        if (view instanceof TextView && (!titlesOnly || view.getId() == R.id.txt_title)) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), titlesOnly);
            }
        }
    }
}
