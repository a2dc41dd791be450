/*
 * Converts device presentation models into a flat UI list. Devices are split on isConnected, each
 * group is sorted, and each group becomes a count header followed by its mapped device items. The
 * online group goes through a chain of wrapped comparators and the offline group through
 * OfflineDeviceComparator. Concatenating the two sections puts online devices before offline ones.
 */
package com.galdenix.residential.ui.devicelist.mapper

import android.content.res.Resources
import com.plumewifi.plume.R
import devicelistmapper.BaseDeviceComparator
import app.destination3.DeviceListItemMapper
import app.destination3.LabelFallbackComparator
import app.destination3.NameFallbackComparator
import devicelistmapper.NameSortComparator
import devicelistmapper.OfflineDeviceComparator
import app.devices.DeviceListItem
import devices.presentation.DeviceItemPresentationModel
import app.common.mapper2.UiMapper

class DeviceListPresentationToUiMapper(
    private val deviceItemPresentationToDeviceListUiModelMapper: DeviceListItemMapper,
    private val resources: Resources
) : UiMapper<List<DeviceItemPresentationModel>, List<DeviceListItem>>() {

    // online devices come first; each section is sorted and headed by its device count
    override fun mapInput(input: List<DeviceItemPresentationModel>): List<DeviceListItem> =
        input.groupBy { it.isConnected }
            .let { devices ->
                buildSection(
                    devices[true]?.sortedWith(
                        NameFallbackComparator(LabelFallbackComparator(NameSortComparator(BaseDeviceComparator())))
                    )
                ) { count ->
                    DeviceListItem.HeaderItem.HeaderOnlineItem(
                        resources.getString(
                            R.string.device_list_online_title,
                            count
                        )
                    )
                } + buildSection(devices[false]?.sortedWith(OfflineDeviceComparator())) { count ->
                    DeviceListItem.HeaderItem.HeaderOfflineItem(
                        resources.getString(
                            R.string.device_list_offline_title,
                            count
                        )
                    )
                }
            }

    private fun buildSection(
        devices: List<DeviceItemPresentationModel>?,
        createHeader: (count: Int) -> DeviceListItem.HeaderItem
    ): List<DeviceListItem> =
        devices?.let {
            // groupBy never yields an empty list, so an absent group arrives as null and is
            // handled by the outer elvis. For example, three online devices give one header
            // formatted with 3, followed by three items.
            val header = it.size
                .takeIf { s -> s > 0 }
                ?.let { s -> listOf(createHeader(s)) }
                ?: emptyList()

            // Mapping keeps the sorted order, so the rows appear in comparator order beneath their
            // header.
            header + it.map { model -> deviceItemPresentationToDeviceListUiModelMapper.map(model) }
        }
            ?: emptyList()
}
