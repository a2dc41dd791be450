/*
 * Stateless CardEvent shared through one INSTANCE, adding no members of its own.
 */
package app.nodedetails;

import cardevent.CardEvent;

public final class NoOpCallback implements CardEvent {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
