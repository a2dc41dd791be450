/*
 * Defines an auth event named "Sign In - Tap - Magic Link" with a shared instance.
 */
package app.analytics.events;

public final class SignInMagicLinkEvent extends AuthEvent {
    public static final SignInMagicLinkEvent instance = new SignInMagicLinkEvent();
    public SignInMagicLinkEvent() {
        super("Sign In - Tap - Magic Link");
    }
}
