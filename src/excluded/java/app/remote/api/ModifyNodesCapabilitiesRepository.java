package app.remote.api;

import kotlin.coroutines.Continuation;

import app.node.domain.ModifyNodesCapabilities;

public interface ModifyNodesCapabilitiesRepository {
    /**
     * Suspend-style call: returns ModifyNodesCapabilities, or resumes the continuation with it
     * later.
     */
    Object fetchInfo(Continuation<? super ModifyNodesCapabilities> continuation);
}
