/*
 * Defines an auth event named "Sign Out Dialog - Tap - Yes" with a shared instance.
 */
package app.analytics.events;

public final class SignOutConfirmYesEvent extends AuthEvent {
    public static final SignOutConfirmYesEvent instance = new SignOutConfirmYesEvent();
    public SignOutConfirmYesEvent() {
        super("Sign Out Dialog - Tap - Yes");
    }
}
