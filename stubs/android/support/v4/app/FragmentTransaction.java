package android.support.v4.app;

import android.support.v4.a.l;

/**
 * Stand-in for the Android support library's FragmentTransaction (minified names kept): a add,
 * b replace, a() commit.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction a(int containerId, l fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public FragmentTransaction b(int containerId, l fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public int a() {
        return transaction.commit();
    }
}
