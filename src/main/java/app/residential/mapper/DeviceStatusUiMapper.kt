/*
 * Derives the freeze badge shown for a device from three inputs bundled in MapperInput: its
 * presentation status, its freeze state and whether it is connected. The device status is checked
 * first, and the Timeout, ActiveStatus and IdleStatus cases settle the result without looking at
 * the freeze state. Otherwise the freeze state picks the badge, with text from
 * deviceFreezeStateText and an icon color resource from deviceFreezeColor. If no freeze case
 * matches either, the status decides between Unfrozen and None.
 */
package app.residential.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.devices.ui.DeviceUiModel
import app.household.presentation.DevicePresentationModel
import app.time.strings.LocationTimeStampToUiMapper as TimestampToEndsAtDateTimestampUiMapper
import com.plumewifi.plume.R
import freeze.mapping.FreezeState

class DeviceStatusUiMapper(
    private val resources: Resources,
    private val timestampToEndsAtDateTimestampUiMapper: TimestampToEndsAtDateTimestampUiMapper
) : UiMapper<DeviceStatusUiMapper.MapperInput, DeviceUiModel.FreezeStatus>() {

    override fun mapInput(input: MapperInput): DeviceUiModel.FreezeStatus {
        // Destructuring follows MapperInput's declaration order: status, then freezeState, then
        // isConnected.
        val (deviceStatus, freezeState, isConnected) = input
        return when (deviceStatus) {
            is DevicePresentationModel.DeviceStatus.Timeout -> {
                DeviceUiModel.FreezeStatus.Timeout(
                    timestampToEndsAtDateTimestampUiMapper.formatSafely(deviceStatus.remainingSeconds)
                )
            }

            is DevicePresentationModel.DeviceStatus.ActiveStatus -> {
                DeviceUiModel.FreezeStatus.FrozenIndefinitely
            }

            is DevicePresentationModel.DeviceStatus.IdleStatus -> {
                DeviceUiModel.FreezeStatus.Quarantined
            }

            else -> {
                when (freezeState) {
                    is FreezeState.ScheduledOneTimeAccess -> {
                        DeviceUiModel.FreezeStatus.OneTimeAccess(
                            freezeText = deviceFreezeStateText(freezeState),
                            isFrozen = freezeState is FreezeState.Frozen,
                            iconColor = deviceFreezeColor(freezeState, isConnected)
                        )
                    }

                    is FreezeState.Frozen -> {
                        DeviceUiModel.FreezeStatus.Frozen(
                            freezeText = deviceFreezeStateText(freezeState),
                            iconColor = deviceFreezeColor(freezeState, isConnected)
                        )
                    }

                    is FreezeState.Scheduled -> {
                        DeviceUiModel.FreezeStatus.Scheduled(
                            freezeText = deviceFreezeStateText(freezeState),
                            isFrozen = freezeState is FreezeState.Frozen,
                            iconColor = deviceFreezeColor(freezeState, isConnected)
                        )
                    }

                    else -> {
                        // Reached only when the status is none of the three handled above and the
                        // freeze state matches none of the three freeze types. Only OfflineStatus
                        // yields Unfrozen; every other status, PendingStatus included, yields
                        // None.
                        when (deviceStatus) {
                            is DevicePresentationModel.DeviceStatus.OfflineStatus -> {
                                DeviceUiModel.FreezeStatus.Unfrozen
                            }

                            is DevicePresentationModel.DeviceStatus.PendingStatus -> {
                                DeviceUiModel.FreezeStatus.None
                            }

                            else -> {
                                DeviceUiModel.FreezeStatus.None
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A Scheduled state puts the schedule's name into the formatted
     * people_card_person_freeze_state string, and any FreezeState type not listed gives an empty
     * string.
     */
    private fun deviceFreezeStateText(state: FreezeState): String {
        return when (state) {
            is FreezeState.Scheduled -> {
                resources.getString(R.string.people_card_person_freeze_state, state.name)
            }

            is FreezeState.Frozen -> {
                resources.getString(R.string.device_list_frozen_sub_text)
            }

            is FreezeState.ScheduledOneTimeAccess -> {
                resources.getString(R.string.device_scheduled_freeze_one_time_access)
            }

            else -> ""
        }
    }

    /**
     * Returns a color resource ID, not a resolved color. Connectivity is checked first, so a
     * disconnected device gets R.color.secondary whatever its state. A connected Frozen device
     * gets R.color.freeze, and a connected Scheduled one gets R.color.primaryDesaturated.
     */
    private fun deviceFreezeColor(state: FreezeState, isConnected: Boolean) = if (isConnected) {
        when (state) {
            is FreezeState.Scheduled, is FreezeState.ScheduledOneTimeAccess -> {
                R.color.primaryDesaturated
            }

            else -> R.color.freeze
        }
    } else {
        R.color.secondary
    }

    data class MapperInput(
        val status: DevicePresentationModel.DeviceStatus,
        val freezeState: FreezeState,
        val isConnected: Boolean
    )
}
