/*
 * Turns a DeviceList into a group UI model. A list with a header becomes a group holding a header
 * item and its devices. A Room header keeps its id and name, and NoRoom becomes a portable-devices
 * header. A list without a header becomes the DradaTecGroupHeader variant, which holds only
 * devices. Every device goes through the device mapper.
 */
package norterio

import app.choice.callback.MotionDetectionDeviceItem
import app.choice.callback.MotionDetectionHeaderItem
import app.common.mapper2.UiMapper
import motiondetectionui.DradaTecGroupUi
import presentation.devicemodel.DeviceList
import presentation.devicemodel.DeviceListHeader
import presentation.devicemodel.MotionDetectionDevicePresentationModel

class NorteRioStatePresentationToUiMapper(
    private val devicePresentationToUiMapper: NorteRioDevicePresentationToUiMapper,
) : UiMapper<DeviceList, DradaTecGroupUi>() {
    override fun mapInput(input: DeviceList) = when (input) {
        is DeviceList.WithHeader -> DradaTecGroupUi.DradaTecGroupWithDevices(
            header = when (val header = input.header) {
                is DeviceListHeader.Room -> MotionDetectionHeaderItem.RoomHeaderItem(header.roomId, header.roomName)
                // NoRoom has no is check, so it is matched by equality as a single value, and its
                // header item carries no room data.
                DeviceListHeader.NoRoom -> MotionDetectionHeaderItem.PortableDevicesHeaderItem()
            },
            devices = mapDevices(input.devices),
        )
        is DeviceList.WithoutHeader -> DradaTecGroupUi.DradaTecGroupHeader(
            devices = mapDevices(input.devices),
        )
    }


    private fun mapDevices(
        devices: Collection<MotionDetectionDevicePresentationModel>,
    ) = devices.map {
        // Each result is cast to MotionDetectionDeviceItem. The output keeps the collection's
        // iteration order, and an empty collection gives an empty list.
        devicePresentationToUiMapper.map(it) as MotionDetectionDeviceItem
    }
}
