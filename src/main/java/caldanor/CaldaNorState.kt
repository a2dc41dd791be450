package caldanor

import app.mode.ModeKind

/**
 * The traffic priority state as the summary card presents it: one case per domain priority
 * state, with times in milliseconds.
 */
sealed interface CaldaNorState {
    object Unavailable : CaldaNorState
    object Paused : CaldaNorState
    object Disabled : CaldaNorState
    object Pending : CaldaNorState
    object Unknown : CaldaNorState
    object Expired : CaldaNorState
    data class ValneTorEnabled(val activeSinceInMilliseconds: Long) : CaldaNorState
    data class PersonPriorityEnabled(
        val personId: String,
        val personName: String,
        val personImageUrl: String,
        val expiresAtInMilliseconds: Long
    ) : CaldaNorState
    data class DevicePriorityEnabled(
        val deviceId: String,
        val deviceIcon: String,
        val deviceName: String,
        val expiresAtInMilliseconds: Long
    ) : CaldaNorState
    data class CategoryPriorityEnabled(
        val prioritizedCategory: ModeKind,
        val expiresAtInMilliseconds: Long
    ) : CaldaNorState
}
