/*
 * Hosts the main screen: a toolbar with a drawer toggle, and a frame that shows either the home
 * fragment or the favorites fragment as drawer items are picked. onCreate wires up the toolbar,
 * the drawer and the item listener, then adds the home fragment. The remaining drawer items open
 * store pages for this app's package or send a share text. Back closes an open drawer before it
 * leaves the screen.
 */
package com.prinevia.cprogramming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;

import com.prinevia.cprogramming.app.BaseActivity;
import com.prinevia.cprogramming.fav.FavoriteFragment;
import com.prinevia.cprogramming.home.HomeFragment;
import com.prinevia.cprogramming.utils.CenterTitleToolbar;
import com.prinevia.seo.R;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * These three views are looked up in onCreate and are null before it runs.
     */
    NavigationView navView;
    DrawerLayout drawerLayout;
    CenterTitleToolbar toolbar;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it; the activity finishes only when the
        // drawer is already shut.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        toolbar = (CenterTitleToolbar) findViewById(R.id.toolbar);
        navView = (NavigationView) findViewById(R.id.nav_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        setSupportActionBar(toolbar);

        // The toggle draws the drawer icon on the toolbar; syncState makes that icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navView.setNavigationItemSelectedListener(this);


        // Uses add rather than replace because the frame holds no fragment at this point.
        addFirstFragment();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            // Skips the transaction when the frame already shows a home fragment, so choosing Home
            // again does not rebuild it; Favorites follows the same rule.
            if (!(getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment)) {
                FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
                manager.replace(R.id.frame, new HomeFragment());
                manager.commit();
            }
        } else if (id == R.id.nav_fav) {
            if (!(getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FavoriteFragment)) {
                FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
                manager.replace(R.id.frame, new FavoriteFragment());
                manager.commit();
            }
        }
        else if (id == R.id.nav_more_apps) {
            moreApps();
        } else if (id == R.id.nav_rate_us) {
            rate();
        } else if (id == R.id.nav_share) {
            share();
        }

        // The drawer closes after every item, including those that launch other apps. Returning
        // true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }


    private void addFirstFragment() {
        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
        manager.add(R.id.frame, new HomeFragment());
        manager.commit();
    }

    private void moreApps() {
        // Opens the store web page for this app's own package. If nothing can handle the link, the
        // exception is swallowed and nothing happens.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the launched page out of the history once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

        }
    }

    private void rate() {
        // Tries the market: scheme first. If no app handles it, the catch block retries with the
        // http store page for the same package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void share() {
        // Sends plain text containing the store link through ACTION_SEND, so the system offers the
        // apps that accept text.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome app at: https://play.google.com/store/apps/details?id=" + getPackageName());
        i.setType("text/plain");
        startActivity(i);
    }

    /**
     * Works only after onCreate has called setSupportActionBar; before that, getSupportActionBar
     * returns null.
     */
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
