/*
 * A callback that takes a result as three strings: a name, a navigation id and an action.
 */
package app.membership.listeners;

public interface ResultCallback {
    void onResult(String callbackName, String navigationId, String paymentStatusCallbackAction);
}
