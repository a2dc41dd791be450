/*
 * Suspending fetch of the renamed-nodes result through a Kotlin continuation.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

import app.node.domain.RenamedNodesResultDomainModel;

public interface RenamedNodesRepository {
    Object fetch(Continuation<? super RenamedNodesResultDomainModel> continuation);
}
