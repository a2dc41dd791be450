package app.remote.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.node.domain.NodeEthernetPortStateRequestDomainModel;

public interface NodeEthernetPortStateRepository {
    /**
     * Suspend-style call: the continuation resumes with Unit once the state change completes.
     */
    Object applyChange(NodeEthernetPortStateRequestDomainModel nodeEthernetPortStateRequestDomainModel, Continuation<? super Unit> continuation);
}
