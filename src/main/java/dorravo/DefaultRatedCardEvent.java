/*
 * Stateless card event offered as one shared INSTANCE, compared by identity.
 */
package dorravo;

import cardevent.CardEvent;

public final class DefaultRatedCardEvent implements CardEvent {
    public static final DefaultRatedCardEvent INSTANCE = new DefaultRatedCardEvent();
}
