package torrenix.ui;

import cardevent.CardEvent;

/**
 * Stateless card event marker; compare against INSTANCE.
 */
public final class TorreNixCardEvent implements CardEvent {
    public static final TorreNixCardEvent INSTANCE = new TorreNixCardEvent();
    /** The privacy card's "delete Guard events" row was tapped. */
    public static final TorreNixCardEvent DeleteGuardEventsRequested = new TorreNixCardEvent();
    /** Privacy mode was asked to be switched on. */
    public static final TorreNixCardEvent EnablePrivacyRequested = new TorreNixCardEvent();

    public TorreNixCardEvent() {
    }
}
