/*
 * Defines a tap event that reports no properties. Joining the two literals leaves two spaces
 * between "Tap -" and "Remote Access Protection setting cell".
 */
package app.analytics.events;

public final class RemoteAccessProtectionTapEvent extends TorreNixEvent {
    public static final RemoteAccessProtectionTapEvent instance = new RemoteAccessProtectionTapEvent();
    public RemoteAccessProtectionTapEvent() {
        super("Digital Security - Tap - " +
                " Remote Access Protection setting cell");
    }
}
