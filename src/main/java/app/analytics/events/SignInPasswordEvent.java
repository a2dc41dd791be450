/*
 * Defines an auth event named "Sign In - Tap - Password" with a shared instance.
 */
package app.analytics.events;

public final class SignInPasswordEvent extends AuthEvent {
    public static final SignInPasswordEvent instance = new SignInPasswordEvent();
    public SignInPasswordEvent() {
        super("Sign In - Tap - Password");
    }
}
