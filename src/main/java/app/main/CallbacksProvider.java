/*
 * Contract for objects that expose a MainCallbacks instance through getCallbacks.
 */
package app.main;

public interface CallbacksProvider {
    public MainCallbacks getCallbacks();
}
