package persondata;

import app.flow.Flow2;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import person.domain.DeviceOwnerWithDevices;

/**
 * Yields a Flow2 of device-owner collections, so updates keep arriving.
 */
public interface LocationListSource {
    Object getLocations(final Continuation<? super Flow2<? extends Collection<DeviceOwnerWithDevices>>> continuation);
}
