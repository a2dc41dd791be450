/*
 * Defines an auth event named "Sign In - Tap - Open email app" with a shared instance.
 */
package app.analytics.events;

public final class SignInOpenEmailAppEvent extends AuthEvent {
    public static final SignInOpenEmailAppEvent instance = new SignInOpenEmailAppEvent();
    public SignInOpenEmailAppEvent() {
        super("Sign In - Tap - Open email app");
    }
}
