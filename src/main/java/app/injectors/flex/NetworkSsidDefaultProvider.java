/*
 * CardEvent with no members of its own, used through the shared INSTANCE.
 */
package app.injectors.flex;

import cardevent.CardEvent;

public final class NetworkSsidDefaultProvider implements CardEvent {
    public static final NetworkSsidDefaultProvider INSTANCE = new NetworkSsidDefaultProvider();
}
