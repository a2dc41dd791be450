/*
 * Suspending operations over location nodes: bulk and single reads, clearing, a connection-state
 * stream, closing and removal by id.
 */
package app.wifi.sync;

import app.flow.Flow2;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.event.LocationDomainModel;

public interface LocationSetupRepository {
    Object getAllNodes(Continuation<? super Collection<LocationDomainModel>> continuation);

    Object getPendingNodes(Continuation<? super Collection<LocationDomainModel>> continuation);

    Object getNode(Continuation<? super LocationDomainModel> continuation);

    Object clear(Continuation<? super Unit> continuation);

    Object isConnected(Continuation<? super Flow2<Boolean>> continuation);

    /**
     * Takes a raw Continuation, so the signature does not state the result type.
     */
    Object close(Continuation continuation);

    Object removeNode(String nodeId, Continuation continuation);
}
