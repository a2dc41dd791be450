/*
 * Node operations in Kotlin coroutine form: each method takes a Continuation that receives its
 * typed result, and the returned Object is either that result or the coroutine suspension marker.
 * Reads yield node models, lists or a readiness flag, while setName and update complete with Unit.
 */
package app.remote.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.node.domain.NodeConfigurationDomainModel;
import app.node.domain.NodeDetailsDomainModel;
import app.node.domain.NodeDomainModel;
import domain.rename.NodeRenameRequestDomainModel;
import node.request.NodeBlinkingRequest;

public interface NodeRepository {
    Object awaitResult(Continuation continuation);

    Object create(NodeRenameRequestDomainModel nodeRenameRequest, Continuation<? super NodeDomainModel> continuation);

    Object getCurrent(Continuation<? super NodeConfigurationDomainModel> continuation);

    Object getFirst(Continuation<? super NodeDomainModel> continuation);

    Object isReady(Continuation<? super Boolean> continuation);

    Object listAll(Continuation<? super List<NodeDomainModel>> continuation);

    Object listItems(Continuation<? super List<NodeDetailsDomainModel>> continuation);

    Object setName(String name, Continuation<? super Unit> continuation);

    Object update(NodeBlinkingRequest nodeBlinkingRequest, Continuation<? super Unit> continuation);
}
