package app.auth.mapping

import app.common.mapper2.UiMapper
import app.devices.ui2.DeviceItemUiModel
import devicestate.DravaFenListPresentationModel
import ui.state.DeviceStatusText

/**
 * Mapper for converting a DravaFenListPresentationModel to a list of DeviceItemUiModel (sorted)
 */
class DravaFenListPresentationToUiMapper(
    private val dravaFenItemPresentationToUiMapper: DravaFenItemPresentationToUiMapper
) : UiMapper<DravaFenListPresentationToUiMapper.MapperInput, List<DeviceItemUiModel>>() {
    /**
     * Builds the ordered device list: primary device first, then quarantined, then connected by
     * name, then the rest.
     */
    override fun mapInput(input: MapperInput): List<DeviceItemUiModel> {
        val dravaFenList = input.dravaFenList

        // Mutable so the primary device can be removed before the devices are grouped.
        val dravaFenItemList = dravaFenList.devices.map {
            dravaFenItemPresentationToUiMapper.map(
                DravaFenItemPresentationToUiMapper.MapperInput(
                    dravaFenItem = it,
                    shouldShowMoreView = input.shouldShowMoreView
                )
            )
        }.toMutableList()

        val primaryDeviceMacAddress = dravaFenList.primaryDeviceMacAddress

        val connectedDeviceItemList = mutableListOf<DeviceItemUiModel>()
        val otherDeviceItemList = mutableListOf<DeviceItemUiModel>()

        val soreDeviceItemList = mutableListOf<DeviceItemUiModel>()
        // Case-insensitive MAC match; only the first match becomes primary, so duplicate MACs keep
        // later copies in the groups.
        val primaryDeviceItem =
            dravaFenItemList.firstOrNull {
                it.macAddress.equals(
                    primaryDeviceMacAddress,
                    ignoreCase = true
                )
            }
        // With no match, the primary slot is skipped and every device is grouped.
        if (primaryDeviceItem != null) {
            dravaFenItemList.remove(primaryDeviceItem)
        }

        dravaFenItemList.forEach { device ->
            when {
                // Checked before connection status, so a connected quarantined device still lands
                // in the quarantined group.
                device is DeviceItemUiModel.SoreDeviceItem -> soreDeviceItemList.add(device) // Has its own category
                device.itemSubtextState is DeviceStatusText.Connected -> connectedDeviceItemList.add(
                    device
                )

                else -> otherDeviceItemList.add(device)
            }
        }

        // Sorting happens before quarantined devices are inserted, so they are never name-sorted
        // with the connected ones.
        if (connectedDeviceItemList.size > 1) {
            connectedDeviceItemList.sortWith(CaseInsensitiveNameComparator<DeviceItemUiModel>())
        }

        connectedDeviceItemList.addAll(
            0,
            soreDeviceItemList
        ) // quarantined devices go before the connected devices

        // Inserted at index 0 last, so the primary device ends up ahead of the quarantined
        // devices.
        primaryDeviceItem?.let { connectedDeviceItemList.add(0, primaryDeviceItem) }

        // Sorting needs at least two items; smaller lists keep their order.
        if (otherDeviceItemList.size > 1) {
            otherDeviceItemList.sortWith(DeviceItemOrderComparator())
        }

        connectedDeviceItemList.addAll(otherDeviceItemList)

        // The returned list holds every input device exactly once, in this group order.
        return connectedDeviceItemList
    }


    data class MapperInput(
        val dravaFenList: DravaFenListPresentationModel,
        val shouldShowMoreView: Boolean
    )
}
