/*
 * Drives HomeActivity under Robolectric and checks what its home list, drawer, row icons,
 * favorites screen and permission dialog show, start or store. Each test gets a fresh activity
 * from start(), which runs pending main-looper work before any view is read. Tests that need
 * favorites seed them with storeFavs before start(). rows() reaches the list rows, pick() taps
 * drawer rows by their text, and shown() reads the fragment in the frame container. Started
 * intents are read back from the activity's shadow, and favorites from SubApp.
 */
package com.prinevia.cprogramming;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.gson.Gson;
import com.prinevia.cprogramming.app.SubApp;
import com.prinevia.cprogramming.details.DetailsActivity;
import com.prinevia.cprogramming.fav.FavoriteFragment;
import com.prinevia.cprogramming.home.HomeFragment;
import com.prinevia.cprogramming.server.DataModel;
import com.prinevia.seo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Expected texts of the first two home entries, in that order; they are matched exactly
     * against row titles and the details screen.
     */
    private static final String FIRST = "What is the difference between a declaration and a definition in C?";
    private static final String SECOND = "What does the static keyword do to a local variable?";

    /**
     * setupActivity creates, starts and resumes the activity. Idling the main looper then runs
     * posted work, such as a pending fragment transaction, before a test reads views.
     */
    private HomeActivity start() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * The list view's first child holds one view per entry, so child i is row i of the list.
     */
    private static ViewGroup rows(HomeActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    /**
     * Gson turns maps with keys QUE and fav into DataModel entries by field name, with no
     * constructor or setter needed. SubApp then saves them as the stored favorites.
     */
    private static void storeFavs(String... questions) {
        DataModel[] favs = new Gson().fromJson(new Gson().toJson(Arrays.stream(questions).map(q -> Map.of("QUE", q, "fav", true)).toArray()), DataModel[].class);
        SubApp.getInstance().saveFavs(new ArrayList<>(Arrays.asList(favs)));
    }

    /**
     * Clicks every drawer row whose text equals item, or none if nothing matches. It then idles
     * the looper so any fragment switch or intent posted by the click has completed.
     */
    private static void pick(HomeActivity activity, String item) {
        for (int i = 0; i < activity.navView.getChildCount(); i++) {
            TextView row = (TextView) activity.navView.getChildAt(i);
            if (row.getText().toString().equals(item)) {
                row.performClick();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    private static Fragment shown(HomeActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * With SECOND stored as a favorite, home lists six entries with row 0 unticked and row 1
     * ticked. The animator shows child 1, against child 2 in the empty favorites cases below.
     */
    @Test
    public void startListsEntriesWithStoredFavoritesTicked() {
        storeFavs(SECOND);
        HomeActivity activity = start();
        assertEquals("Home", activity.toolbar.getTitle().toString());
        ViewGroup rows = rows(activity);
        assertEquals(6, rows.getChildCount());
        assertEquals(FIRST, ((TextView) rows.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.chk_fav)).isChecked());
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.chk_fav)).isChecked());
        assertEquals(1, ((ViewAnimator) activity.findViewById(R.id.viewAnimator)).getDisplayedChild());
    }

    /**
     * The navigation button opens the start drawer, and back must close it without finishing the
     * activity. Picking the shown item keeps its fragment; picking another swaps the fragment,
     * retitles the toolbar and closes the drawer.
     */
    @Test
    public void drawerSwitchesFragmentsAndBackClosesItFirst() {
        HomeActivity activity = start();
        Fragment home = shown(activity);
        // The navigation button is reached as the toolbar's ImageButton child.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        pick(activity, "Home");
        assertSame(home, shown(activity));
        pick(activity, "Favorites");
        assertTrue(shown(activity) instanceof FavoriteFragment);
        assertEquals("Favorites", activity.toolbar.getTitle().toString());
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
    }

    /**
     * More Apps must open the https store page, Share must send text ending in the store link, and
     * Rate Us must open the http store page.
     */
    @Test
    public void storeAndShareItemsStartTheirIntents() {
        HomeActivity activity = start();
        pick(activity, "More Apps");
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.prinevia.seo"), more.getData());

        pick(activity, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.prinevia.seo"));

        // With checkActivities on, Robolectric throws ActivityNotFoundException when a started
        // intent matches no activity. A browser is therefore registered for exactly the http link
        // that Rate Us is expected to open.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.prinevia.seo"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        pick(activity, "Rate Us");
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * Row 0's copy icon puts its question alone on the clipboard. Its share icon sends the
     * question, a newline and the store link as one text.
     */
    @Test
    public void rowIconsCopyAndShareTheQuestion() {
        HomeActivity activity = start();
        rows(activity).getChildAt(0).findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        rows(activity).getChildAt(0).findViewById(R.id.img_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(FIRST + "\nfind out more like this at: https://play.google.com/store/apps/details?id=com.prinevia.seo",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Each performClick toggles the box: the first must store FIRST as favorite 0, and the second
     * must leave no favorites.
     */
    @Test
    public void tickingARowStoresAndUntickingRemovesTheFavorite() {
        HomeActivity activity = start();
        View box = rows(activity).getChildAt(0).findViewById(R.id.chk_fav);
        box.performClick();
        assertEquals(FIRST, SubApp.getInstance().getFavs().get(0).getQUE());
        box.performClick();
        assertTrue(SubApp.getInstance().getFavs().isEmpty());
    }

    /**
     * On the favorites screen, an unticked row leaves both the list and the store at once. After
     * the last removal the animator shows child 2, the same as when none were stored.
     */
    @Test
    public void favoritesListStoredEntriesAndEmptyStateAfterLastRemoval() {
        storeFavs(FIRST, SECOND);
        HomeActivity activity = start();
        pick(activity, "Favorites");
        assertEquals(2, rows(activity).getChildCount());
        rows(activity).getChildAt(0).findViewById(R.id.chk_fav).performClick();
        assertEquals(1, rows(activity).getChildCount());
        assertEquals(SECOND, SubApp.getInstance().getFavs().get(0).getQUE());
        // SECOND has moved up to row 0 after the first removal.
        rows(activity).getChildAt(0).findViewById(R.id.chk_fav).performClick();
        assertEquals(0, SubApp.getInstance().getFavs().size());
        assertEquals(2, ((ViewAnimator) activity.findViewById(R.id.viewAnimator)).getDisplayedChild());
    }

    @Test
    public void favoritesWithNoneStoredShowsEmptyState() {
        HomeActivity activity = start();
        pick(activity, "Favorites");
        assertEquals(2, ((ViewAnimator) activity.findViewById(R.id.viewAnimator)).getDisplayedChild());
    }

    /**
     * Row 1's intent is handed to a new DetailsActivity, which must find the SECOND entry from it
     * and show its question and answer.
     */
    @Test
    public void tappingARowOpensDetails() {
        HomeActivity activity = start();
        rows(activity).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals(SECOND, ((TextView) details.findViewById(R.id.txt_question)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.txt_answer)).getText().toString().startsWith("A static local variable"));
    }

    /**
     * Feeds one denied result straight to the home fragment's permission callback. The warning's
     * positive button must then close the dialog and finish the activity.
     */
    @Test
    public void deniedPermissionShowsWarningWhoseDismissFinishes() {
        HomeActivity activity = start();
        ((HomeFragment) shown(activity)).onRequestPermissionsResult(155, new String[]{"a"}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please allow all permissions to continue", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's dismissal goes through a posted message, so the looper must run before
        // isShowing turns false.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
