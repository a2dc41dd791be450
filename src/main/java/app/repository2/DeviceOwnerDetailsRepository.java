/*
 * Suspending fetch that, for a person identity, yields a Flow of OwnerDeviceStatus values through
 * the continuation.
 */
package app.repository2;

import app.device.domain.OwnerDeviceStatus;
import app.device.identity.Identity;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface DeviceOwnerDetailsRepository {
    Object fetch(Identity.PersonIdentity personIdentity, Continuation<? super Flow<? extends OwnerDeviceStatus>> continuation);
}
