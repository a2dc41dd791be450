/*
 * Defines an auth event named "Sign In - Tap - Resend magic link email" and exposes a shared
 * instance.
 */
package app.analytics.events;

public final class SignInResendMagicLinkEvent extends AuthEvent {
    public static final SignInResendMagicLinkEvent instance = new SignInResendMagicLinkEvent();
    public SignInResendMagicLinkEvent() {
        super("Sign In - Tap - Resend magic link email");
    }
}
