/*
 * Defines an auth event named "Sign In - View - Magic Link Check Email", which reports AuthEvent's
 * default properties.
 */
package app.analytics.events;

public final class MagicLinkCheckEmailViewEvent extends AuthEvent {
    public static final MagicLinkCheckEmailViewEvent instance = new MagicLinkCheckEmailViewEvent();
    public MagicLinkCheckEmailViewEvent() {
        super("Sign In - View - Magic Link Check Email");
    }
}
