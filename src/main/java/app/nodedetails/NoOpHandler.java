/*
 * Stateless CardEvent shared through one INSTANCE, adding no members of its own.
 */
package app.nodedetails;

import cardevent.CardEvent;

public final class NoOpHandler implements CardEvent {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
