package torrenix.ui;

import cardevent.CardEvent;

/**
 * Stateless card event marker; compare against INSTANCE.
 */
public final class TorreNixCardEvent implements CardEvent {
    public static final TorreNixCardEvent INSTANCE = new TorreNixCardEvent();

    public TorreNixCardEvent() {
    }
}
