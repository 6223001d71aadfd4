package android.support.v4.app;

/**
 * Stand-in for the Android support library's Fragment: the framework fragment does the work.
 */
public class Fragment extends android.app.Fragment {
}
