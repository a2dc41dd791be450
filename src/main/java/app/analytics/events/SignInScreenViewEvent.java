/*
 * Defines an auth event named "Sign In - View - Sign In Screen" with a shared instance.
 */
package app.analytics.events;

public final class SignInScreenViewEvent extends AuthEvent {
    public static final SignInScreenViewEvent instance = new SignInScreenViewEvent();
    public SignInScreenViewEvent() {
        super("Sign In - View - Sign In Screen");
    }
}
