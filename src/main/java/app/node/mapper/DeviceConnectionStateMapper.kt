/*
 * Derives one connection state for a device by checking quarantine first, then the timeout
 * setting, then the freeze schedule, and finally the connected flag. Schedule intervals go through
 * the injected interval mapper before they are stored in the state. The two scheduled states also
 * carry the last connection timestamp.
 */
package app.node.mapper

import app.device.models.DeviceDomainModel
import app.freeze.model2.SyraVo
import app.freeze.presentation.SyraVoIntervalPresentationMapper
import app.mapping4.PresentationMapper
import app.model.DeviceState
import app.timeout2.TimeoutSetting

class DeviceConnectionStateMapper constructor(

    val syraVoIntervalDomainToPresentationMapper: SyraVoIntervalPresentationMapper
) : PresentationMapper<DeviceDomainModel, DeviceState>() {

    /**
     * The first matching rule wins, so a Custom timeout hides any schedule. Connected or
     * disconnected is chosen only when neither a timeout nor a schedule applies.
     */
    override fun map(input: DeviceDomainModel): DeviceState =
        if (input.accessMode::class == DeviceDomainModel.AccessMode.Quarantined::class)
            DeviceState.UnknownState
        else
            when (val setting = input.freezeState) {
                is TimeoutSetting.Custom -> DeviceState.Timeout(setting.durationInSeconds)
                is TimeoutSetting.Default -> DeviceState.NeverConnectedState
                else -> {
                    // Reached only when freezeState is neither Custom nor Default.
                    when (val schedule = input.deviceFreezeState) {
                        is SyraVo.Frozen -> {
                            val presentationIntervals = schedule.scheduleIntervals.map {
                                syraVoIntervalDomainToPresentationMapper.toPresentation(it)
                            }
                            // Frozen keeps only the name and intervals; unlike the two scheduled
                            // cases below, it carries no last connection timestamp.
                            DeviceState.Frozen(schedule.name, presentationIntervals)
                        }
                        is SyraVo.ScheduledOneTimeAccess -> {
                            val presentationIntervals = schedule.scheduleIntervals.map {
                                syraVoIntervalDomainToPresentationMapper.toPresentation(it)
                            }
                            DeviceState.ScheduledOneTimeAccess(
                                input.lastConnectedAtTimestamp,
                                schedule.name,
                                presentationIntervals
                            )
                        }
                        is SyraVo.Scheduled -> {
                            val presentationIntervals = schedule.scheduleIntervals.map {
                                syraVoIntervalDomainToPresentationMapper.toPresentation(it)
                            }
                            DeviceState.Scheduled(
                                input.lastConnectedAtTimestamp,
                                schedule.name,
                                presentationIntervals
                            )
                        }
                        else -> {
                            // No quarantine, timeout or recognised schedule applies, so the
                            // connected flag alone picks the state; both branches keep the
                            // timestamp.
                            if (input.isConnected) DeviceState.Connected(input.lastConnectedAtTimestamp)
                            else DeviceState.Disconnected(input.lastConnectedAtTimestamp)
                        }
                    }

                }
            }
}
