package app.remote.api;

import kotlin.coroutines.Continuation;

import app.flow.Flow2;
import app.node.domain.NodesSummaryDomainModel;

public interface NodesSummaryRepository {
    /**
     * Suspend-style call: yields a Flow2 of NodesSummaryDomainModel, directly or through the
     * continuation.
     */
    Object fetch(Continuation<? super Flow2<NodesSummaryDomainModel>> continuation);
}
