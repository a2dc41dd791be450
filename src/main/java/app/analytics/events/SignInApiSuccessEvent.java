/*
 * Defines an auth event named "Sign In - API - Success - Success" with a shared instance.
 */
package app.analytics.events;

public final class SignInApiSuccessEvent extends AuthEvent {
    public static final SignInApiSuccessEvent instance = new SignInApiSuccessEvent();
    public SignInApiSuccessEvent() {
        super("Sign In - API - Success - Success");
    }
}
