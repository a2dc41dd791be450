/*
 * Defines an auth event named "Sign In - View - Multiple locations", which reports AuthEvent's
 * default properties.
 */
package app.analytics.events;

public final class SignInMultipleLocationsEvent extends AuthEvent {
    public static final SignInMultipleLocationsEvent instance = new SignInMultipleLocationsEvent();
    public SignInMultipleLocationsEvent() {
        super("Sign In - View - Multiple locations");
    }
}
