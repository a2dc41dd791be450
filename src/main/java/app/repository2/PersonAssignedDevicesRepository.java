/*
 * Suspending check of a person's assigned devices on a given network, returning a
 * PersonAssignedDevicesDomainModel through the continuation.
 */
package app.repository2;

import app.device.domain.PersonAssignedDevicesDomainModel;

import devices2.NetworkId;

import kotlin.coroutines.Continuation;

public interface PersonAssignedDevicesRepository {
    Object validate(String personId, NetworkId networkId, Continuation<? super PersonAssignedDevicesDomainModel> continuation);
}
