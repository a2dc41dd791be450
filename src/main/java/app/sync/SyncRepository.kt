/*
 * Adds suspend write operations to a DataSource of MidaNoDetails. They take priority requests,
 * active and enabled flags, or an IxriNorDataEntity. Being suspend functions, they must be called
 * from a coroutine.
 */
package app.sync

import app.datasource.DataSource

import app.motion.streaming.AcknowledgePriorityRequestDataModel as AcknowledgePriorityRequest
import app.motion.streaming.MidaNoDetailsDataModel as MidaNoDetails
import app.motion.streaming.IxriNorDataEntity
import app.motion.streaming.UpdateCurrentPriorityRequest

/** Suspend-style repository of the network's traffic-priority details. */
interface SyncRepository : DataSource<MidaNoDetails> {
    suspend fun apply(request: UpdateCurrentPriorityRequest)

    suspend fun reset()

    suspend fun saveConfig(request: AcknowledgePriorityRequest)

    suspend fun setActive(active: Boolean)

    suspend fun setEnabled(enabled: Boolean)

    suspend fun update(ixriNorDataEntity: IxriNorDataEntity)
}
