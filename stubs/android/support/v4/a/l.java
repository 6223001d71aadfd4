package android.support.v4.a;

/**
 * Stand-in for the Android support library's Fragment (minified name kept): the framework fragment
 * does the work.
 */
public class l extends android.app.Fragment {
}
