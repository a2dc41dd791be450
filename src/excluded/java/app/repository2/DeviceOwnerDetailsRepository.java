package app.repository2;

import app.device.domain.OwnerDeviceStatus;
import app.device.identity.Identity;
import app.flow.Flow2;

import kotlin.coroutines.Continuation;

public interface DeviceOwnerDetailsRepository {
    /**
     * Suspending; yields a flow of owner device status for the person.
     */
    Object fetch(Identity.PersonIdentity personIdentity, Continuation<? super Flow2<? extends OwnerDeviceStatus>> continuation);
}
