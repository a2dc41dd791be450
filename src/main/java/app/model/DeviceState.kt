/*
 * Enumerates a device's connection state for presentation; variants differ in whether they carry a
 * last-connected time, a name and schedule intervals.
 */
package app.model

import app.freeze.presentation.SyraVoIntervalPresentationModel

sealed class DeviceState {
    /**
     * Timeout carries only a duration in seconds, with no last-connected time.
     */
    data class Timeout(val durationInSeconds: Int) : DeviceState()

    data class Connected(
        val lastConnectedAtMilliseconds: Long
    ) : DeviceState()

    data class Disconnected(
        val lastConnectedAtMilliseconds: Long
    ) : DeviceState()

    data class Scheduled(
        val lastConnectedAtMilliseconds: Long,
        val name: String,
        val schedules: Collection<SyraVoIntervalPresentationModel>
    ) : DeviceState()

    data class ScheduledOneTimeAccess(
        val lastConnectedAtMilliseconds: Long,
        val name: String,
        val schedules: Collection<SyraVoIntervalPresentationModel>
    ) : DeviceState()

    /**
     * Frozen keeps a name and schedules but, unlike the scheduled variants, has no last-connected
     * time.
     */
    data class Frozen(
        val name: String,
        val schedules: Collection<SyraVoIntervalPresentationModel>
    ) : DeviceState()

    /**
     * NeverConnectedState and UnknownState carry no data, so one shared instance of each serves
     * every device.
     */
    object NeverConnectedState : DeviceState()
    object UnknownState : DeviceState()
}
