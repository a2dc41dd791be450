package app.remote.api;

import kotlin.coroutines.Continuation;

import app.flow.Flow2;
import app.node.domain.NodeDetailsDomainModel;

public interface NodeDetailsRepository {
    /**
     * Suspend-style call: yields a Flow2 of node details for the given key.
     */
    Object queryByKey(String str, Continuation<? super Flow2<NodeDetailsDomainModel>> continuation);
}
