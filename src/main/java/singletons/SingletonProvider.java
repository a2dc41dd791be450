/*
 * Exposes one shared CardEvent instance with no state of its own.
 */
package singletons;

import cardevent.CardEvent;

public final class SingletonProvider implements CardEvent {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public SingletonProvider() {
    }
}
