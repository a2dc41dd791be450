/*
 * Suspending lookup that turns an OwnerDevicesRequest into an OwnerDevicesModel, delivered through
 * the continuation in Kotlin coroutine style.
 */
package app.repository2;

import app.device.domain.OwnerDevicesModel;
import app.device.domain.OwnerDevicesRequest;

import kotlin.coroutines.Continuation;

public interface Resolver {
    public abstract Object resolve(OwnerDevicesRequest ownerdevicesrequest, Continuation<? super OwnerDevicesModel> continuation);
}
