/*
 * Defines an auth event named "Sign In - View - Reset Password Screen", which reports AuthEvent's
 * default properties.
 */
package app.analytics.events;

public final class ResetPasswordScreenViewEvent extends AuthEvent {
    public static final ResetPasswordScreenViewEvent instance = new ResetPasswordScreenViewEvent();
    public ResetPasswordScreenViewEvent() {
        super("Sign In - View - Reset Password Screen");
    }
}
