/*
 * Kotlin suspend-style contract: fetchCapability delivers a location capabilities model through
 * the continuation, returning either the result or a suspension marker.
 */
package app.security.physical;

import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel;

import kotlin.coroutines.Continuation;

public interface PhysicalSecurityCapabilitySource {
    Object fetchCapability(Continuation<? super LocationCapabilitiesDataModel> continuation);
}
