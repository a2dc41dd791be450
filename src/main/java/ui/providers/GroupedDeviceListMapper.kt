/*
 * Groups devices by person name into one flat list. Each group is a header row followed by that
 * person's device rows, with online devices before offline ones. Groups appear in the order their
 * names first occur in the input.
 */
package ui.providers

import app.common.mapper2.UiMapper
import app.velrivex.FlexConnectedDevicePresentationModel
import devicelist.model.DeviceListItem

class GroupedDeviceListMapper(
    private val flexConnectedDeviceItemPresentationToDeviceListUiModelMapper: ConnectedDeviceItemMapper
) : UiMapper<List<FlexConnectedDevicePresentationModel>, List<DeviceListItem>>() {

    override fun mapInput(input: List<FlexConnectedDevicePresentationModel>): List<DeviceListItem> {
        val result = mutableListOf<DeviceListItem>()
        // distinct keeps first-occurrence order. For input names A, B, A, the output is header A
        // with both A devices, then header B with its device.
        input.map { it.personName }.distinct().forEach { personName ->
            val personDevices = input.filter { it.personName == personName }
            val onlineDevices = personDevices
                .filter { it.isOnline }
                .sortedWith(ReverseCountComparator<FlexConnectedDevicePresentationModel>())
            val offlineDevices = personDevices
                .filter { it.isOnline.not() }
                .sortedWith(ReverseCountSortComparator<FlexConnectedDevicePresentationModel>())
            // Online devices come first, then offline ones, each sorted by its own comparator.
            val orderedPersonDevices = onlineDevices + offlineDevices
            if (orderedPersonDevices.isNotEmpty()) {
                result += DeviceListItem.HeaderItem(title = personName)
                result += orderedPersonDevices.map(flexConnectedDeviceItemPresentationToDeviceListUiModelMapper::map)
            }
        }
        return result
    }

}
