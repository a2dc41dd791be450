/*
 * Receives a string key together with its new enabled or disabled state.
 */
package app.choice.callback;

public interface StateCallback {
    void onStateChanged(String key, boolean enabled);
}
