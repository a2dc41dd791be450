/*
 * Defines an auth event named "Menu and Settings - Tap -  - Sign out" with a shared instance.
 */
package app.analytics.events;

public final class SignOutEvent extends AuthEvent {
    public static final SignOutEvent instance = new SignOutEvent();
    public SignOutEvent() {
        super("Menu and Settings - Tap -  - Sign out");
    }
}
