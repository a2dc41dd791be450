/*
 * Exposes a shared, stateless CardEvent instance through INSTANCE.
 */
package torrenix.ui;

import cardevent.CardEvent;

public final class TorreNixViewEvent implements CardEvent {
    public static final TorreNixViewEvent INSTANCE = new TorreNixViewEvent();

    public TorreNixViewEvent() {
    }
}
