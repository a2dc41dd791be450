/*
 * Location data access. Methods taking a Continuation follow the Kotlin suspend convention: the
 * Object return is either the result or the suspension marker, and the value arrives through the
 * continuation. getState and getId take no continuation.
 */
package app.wifi.sync;

import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel;

import app.flow.Flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.event.CreateLocationRequestDomainModel;
import app.event.LocationDomainModel;
import app.event.ManagedLocationAccessTokenDomainModel;

import wifi.network.RenameLocationRequestDomainModel;

public interface LocationRepository {
    Object getNetwork(Continuation<? super LocationDomainModel> continuation);

    /**
     * No continuation, so the value is returned directly rather than after suspending.
     */
    Object getState();

    Object getId();

    Object getName(Continuation<? super String> continuation);

    Object updateLocation(CreateLocationRequestDomainModel createLocationRequest, Continuation<? super LocationDomainModel> continuation);

    /**
     * Looks up a ManagedLocationAccessTokenDomainModel by node id.
     */
    Object findNode(String nodeId, Continuation<? super ManagedLocationAccessTokenDomainModel> continuation);

    Object getControlMode(Continuation<? super LocationControlModeDomainModel> continuation);

    Object refresh(Continuation<? super Unit> continuation);

    Object applyChange(RenameLocationRequestDomainModel renameLocationRequestDomainModel, Continuation<? super Unit> continuation);

    /**
     * The stream is delivered through the continuation, so obtaining it may suspend before any
     * item is emitted.
     */
    Object fetchNodes(Continuation<? super Flow2<LocationDomainModel>> continuation);
}
