package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Toolbar;

/**
 * Stand-in for the Android support library's AppCompatActivity: a framework activity with a
 * toolbar as its action bar and the framework fragments behind the support manager.
 */
public class AppCompatActivity extends Activity {
    private ActionBar actionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        actionBar = new ActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return actionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call, where the support library keeps one manager.
        return new FragmentManager(getFragmentManager());
    }
}
