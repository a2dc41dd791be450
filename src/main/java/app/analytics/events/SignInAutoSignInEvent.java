/*
 * Defines an auth event named "Sign In - Tap - Auto sign in" with a shared instance.
 */
package app.analytics.events;

public final class SignInAutoSignInEvent extends AuthEvent {
    public static final SignInAutoSignInEvent instance = new SignInAutoSignInEvent();
    public SignInAutoSignInEvent() {
        super("Sign In - Tap - Auto sign in");
    }
}
