/*
 * Declares login-state and session operations over device-type and catalog-request models. Each
 * method that takes a Continuation is a Kotlin suspend function seen from Java.
 */
package auth;

import device.domain.CatalogRequestDomainModel;
import device.domain.DeviceTypeDomainModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValvaDorRepository {
    Object isLoggedIn(Continuation<? super Boolean> continuation);

    Object findSession(String id, Continuation<? super DeviceTypeDomainModel> continuation);

    /**
     * This method takes no continuation, so it returns its Object result directly.
     */
    Object loadSession(CatalogRequestDomainModel catalogRequestDomainModel);

    void setEnabled(boolean enabled);

    void saveSession(CatalogRequestDomainModel catalogRequestDomainModel);

    Object writeSession(DeviceTypeDomainModel deviceTypeDomainModel, Continuation<? super Unit> continuation);
}
