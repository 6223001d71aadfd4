package android.support.v4.app;

/**
 * Stand-in for the Android support library's FragmentManager, over the framework one.
 */
public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public android.app.Fragment findFragmentById(int id) {
        // Gives a framework fragment, where the support manager gives a support Fragment.
        return manager.findFragmentById(id);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
