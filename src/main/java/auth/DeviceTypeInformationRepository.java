/*
 * Declares one Kotlin suspend fetch that delivers DeviceTypeInformation through its continuation.
 */
package auth;

import device.domain.DeviceTypeInformation;

import kotlin.coroutines.Continuation;

public interface DeviceTypeInformationRepository {
    Object fetchState(Continuation<? super DeviceTypeInformation> continuation);
}
