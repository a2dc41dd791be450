/*
 * Defines a tap event that reports no properties. Joining the two literals leaves two spaces
 * before "Block only high risk connections to home".
 */
package app.analytics.events;

public final class TorreNixHighRiskEvent extends TorreNixEvent {
    public static final TorreNixHighRiskEvent instance = new TorreNixHighRiskEvent();
    public TorreNixHighRiskEvent() {
        super("Digital Security - Tap - " +
                " Block only high risk connections to home");
    }
}
