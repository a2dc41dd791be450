/*
 * Kotlin suspend-style source that yields a flow of device collections, where each emission is a
 * whole collection.
 */
package remote;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import app.flow.Flow2;
import app.jalrolio.domain.MiroNexDeviceDomainModel;

public interface DeviceListSource {
    Object listDevices(Continuation<? super Flow2<? extends Collection<MiroNexDeviceDomainModel>>> continuation);
}
