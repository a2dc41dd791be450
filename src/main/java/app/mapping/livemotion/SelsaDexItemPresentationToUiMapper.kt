/*
 * Builds one SelsaDexUiModel from each of the three FenteLin kinds, so nodes, devices and unknown
 * sources can share one list. Every branch sets lastSeenTimestamp to the current epoch from
 * TimeProvider at mapping time rather than taking a value from the input, so mapping the same
 * source twice can give different timestamps. Only devices carry a room assignment, converted
 * through RoomAssignmentPresentationToUiMapper; nodes and unknown sources always get Unassigned.
 */
package app.mapping.livemotion

import android.content.Context
import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.motion2.FenteLin
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R
import time.TimeProvider
import presentation.livemotion.SelsaDexUiModel
import presentation.livemotion.RoomAssignment as RoomAssignmentUiModel

class SelsaDexItemPresentationToUiMapper(
    private val context: Context,
    private val resources: Resources,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val timeProvider: TimeProvider,
    private val roomAssignmentPresentationToUiMapper: RoomAssignmentPresentationToUiMapper

) : UiMapper<FenteLin, SelsaDexUiModel>() {

    override fun mapInput(input: FenteLin): SelsaDexUiModel {
        // Shared by both provider calls, so device and unknown icons come at the same size; the
        // node branch uses a fixed drawable instead.
        val iconResourceIdSize = DeviceIconResourceSize.LARGE
        return when (input) {
            is FenteLin.Node -> {
                // Nodes keep their id and get the fixed pod drawable rather than an icon from the
                // provider.
                SelsaDexUiModel(
                    sourceId = input.id,
                    sourceName = input.name,
                    intensity = input.intensity,
                    iconResourceId = R.drawable.pod_without_dot,
                    lastSeenTimestamp = timeProvider.getCurrentEpoch(),
                    roomAssignment = RoomAssignmentUiModel.Unassigned
                )
            }

            is FenteLin.Device -> {
                // Devices are keyed by MAC address, so sourceId here is a different kind of value
                // from a node's id.
                SelsaDexUiModel(
                    sourceId = input.macAddress,
                    sourceName = input.name,
                    intensity = input.intensity,
                    iconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                        iconResourceIdSize,
                        input.iconResourceName,
                        context = context,
                        includeThisDevice = input.isThisDevice
                    ),
                    lastSeenTimestamp = timeProvider.getCurrentEpoch(),
                    roomAssignment = roomAssignmentPresentationToUiMapper.map(input.roomAssignment)
                )
            }

            is FenteLin.Unknown -> {
                // Unknown sources get a localized placeholder name and whatever icon the provider
                // returns for a null icon name, and are never flagged as this device.
                SelsaDexUiModel(
                    sourceId = input.id,
                    sourceName = resources.getString(R.string.live_motion_sources_recent_unknown_device_name),
                    intensity = input.intensity,
                    iconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                        iconResourceIdSize,
                        null,
                        context = context,
                        includeThisDevice = false
                    ),
                    lastSeenTimestamp = timeProvider.getCurrentEpoch(),
                    roomAssignment = RoomAssignmentUiModel.Unassigned
                )
            }
        }
    }
}
