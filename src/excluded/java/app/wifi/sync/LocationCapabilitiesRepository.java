/*
 * Declares a single suspending lookup that completes with a LocationCapabilities value.
 */
package app.wifi.sync;

import kotlin.coroutines.Continuation;

import app.event.LocationCapabilities;

public interface LocationCapabilitiesRepository {
    Object getCapabilities(Continuation<? super LocationCapabilities> continuation);
}
