/*
 * Exposes one suspending getter, which callers must invoke from a coroutine or another suspend
 * function.
 */
package app.remote.api

import app.node.domain.ModifyNodesCapabilities

interface ModifyNodesCapabilitiesRepository {
    /**
     * Suspend-style call: returns ModifyNodesCapabilities.
     */
    suspend fun getModifyNodesCapabilities(): ModifyNodesCapabilities
}
