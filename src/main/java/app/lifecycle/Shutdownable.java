/*
 * Contract for a component that reports whether it is active and can be shut down, plus a listener
 * for changes to an enabled flag.
 */
package app.lifecycle;

public interface Shutdownable {
    boolean isActive();
    void shutdown();

    interface EnabledCallback {
        void onEnabledChanged(boolean enabled);
    }
}
