/*
 * Three lifecycle hooks, start, stop and destroy, that implementers react to.
 */
package app.session;

public interface LifecycleCallbacks {

    void onDestroy();

    void onStart();

    void onStop();
}
