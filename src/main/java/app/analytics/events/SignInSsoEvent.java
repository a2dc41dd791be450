/*
 * Defines an auth event named "Sign In - Tap - SSO Login" with a shared instance.
 */
package app.analytics.events;

public final class SignInSsoEvent extends AuthEvent {
    public static final SignInSsoEvent instance = new SignInSsoEvent();
    public SignInSsoEvent() {
        super("Sign In - Tap - SSO Login");
    }
}
