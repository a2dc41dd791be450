/*
 * Converts a selectable device or device group into a row for the selection list. Devices get a
 * small icon from the icon provider, and the two injected mappers convert their room and person
 * assignment states. Groups become headers titled with a localized string for the home-devices
 * group, or with the group's own name otherwise.
 */
package motion.selection

import android.content.Context
import app.common.mapper2.UiMapper
import app.device.model.GroupName
import app.device.model.SelectableItem
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R
import motion.mapper.MotionDetectionStateToUiMapper
import motion.mapper.MotionStatusToUiMapper
import dradatec.DeviceListItem

class DeviceSelectionItemMapper(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context,
    private val dradaTecRoomAssignmentStatePresentationToUiMapper: MotionDetectionStateToUiMapper,
    private val dradaTecPersonAssignmentStatePresentationToUiMapper: MotionStatusToUiMapper
) : UiMapper<SelectableItem, DeviceListItem>() {

    /**
     * The when is used as an expression with no else branch, so a new SelectableItem subtype will
     * not compile until a branch is added here.
     */
    override fun mapInput(input: SelectableItem): DeviceListItem {
        return when (input) {
            is SelectableItem.Device -> {
                // The icon is always requested at SMALL size with isPrune false, so only the
                // resource name and isThisDevice vary from one device to the next.
                DeviceListItem.Device(
                    macAddress = input.macAddress,
                    iconResId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                        size = DeviceIconResourceSize.SMALL,
                        resourceName = input.iconResourceName,
                        isPrune = false,
                        context = context,
                        isThisDevice = input.isThisDevice
                    ),
                    name = input.deviceName,
                    isSelected = input.isSelected,
                    isStationary = input.isStationary,
                    roomAssignmentState = dradaTecRoomAssignmentStatePresentationToUiMapper.map(
                        input.roomAssignmentState
                    ),
                    personAssignmentState = dradaTecPersonAssignmentStatePresentationToUiMapper.map(
                        input.personAssignmentState
                    )
                )
            }
            is SelectableItem.DeviceGroup -> {
                // HomeDevices has no text of its own, so its title is read from resources through
                // the context, while a Named group shows its stored name unchanged.
                val groupNameText = when (val groupName = input.groupName) {
                    GroupName.HomeDevices -> context.getString(R.string.motion_device_selection_home_devices_header_title)
                    is GroupName.Named -> groupName.name
                }
                DeviceListItem.DeviceGroupHeader(
                    groupId = input.groupId,
                    groupName = groupNameText,
                    isSelected = input.isSelected
                )
            }
        }
    }
}
