package app.repository

import device.room.motion.DradaTecDomainModel
import device.room.motion.ModifyMotionDetectionDeviceDomainModel
import device.room.motion.MotionDetectionState

/**
 * Motion device store: the location's motion detection state, the devices that sense motion, and
 * the prompt to assign stationary devices to rooms.
 */
interface Repository {
    /** Whether the prompt to assign stationary devices to rooms is still shown. */
    suspend fun clearCache(): Boolean

    suspend fun findById(id: String): DradaTecDomainModel

    /**
     * Plain synchronous call, unlike most methods here.
     */
    fun getKeys(): List<String>

    suspend fun isEnabled(): Boolean

    /** The stationary devices only. */
    suspend fun listDevices(): Collection<DradaTecDomainModel>

    /** Every device, stationary or not. */
    suspend fun listPending(): Collection<DradaTecDomainModel>

    /**
     * Snapshot reads and writes work together: storeSnapshot saves what loadSnapshot later
     * returns.
     */
    suspend fun loadSnapshot(): MotionDetectionState

    /** Flips the room-assignment prompt preference. */
    suspend fun refresh()

    /**
     * Applies a batch of device changes; an empty list is passed on unchanged.
     */
    suspend fun saveItems(request: List<ModifyMotionDetectionDeviceDomainModel>)

    suspend fun storeSnapshot(state: MotionDetectionState)
}
