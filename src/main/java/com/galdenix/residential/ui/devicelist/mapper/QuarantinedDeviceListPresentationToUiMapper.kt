/*
 * Builds the quarantined-device list in the same header-plus-items layout, but without sorting, so
 * devices keep their input order within the online and offline sections. The output type is the
 * DevicesListItem consumed by the quarantined adapter.
 */
package com.galdenix.residential.ui.devicelist.mapper

import android.content.res.Resources
import com.plumewifi.plume.R
import app.destination3.DeviceDetailsMapper
import app.devices.DevicesListItem
import devices.presentation.QuarantinedDeviceItemPresentationModel
import app.common.mapper2.UiMapper

class QuarantinedDeviceListPresentationToUiMapper(
    private val quarantinedDeviceItemPresentationToUiMapper: DeviceDetailsMapper,
    private val resources: Resources
) : UiMapper<List<QuarantinedDeviceItemPresentationModel>, List<DevicesListItem>>() {

    /**
     * For example, input [A offline, B online, C offline] becomes: online header (1), B, offline
     * header (2), A, C.
     */
    override fun mapInput(input: List<QuarantinedDeviceItemPresentationModel>): List<DevicesListItem> =
        input.groupBy { it.isConnected }
            .let { devices ->
                buildSection(devices[true]) { count ->
                    DevicesListItem.HeaderItem.HeaderOnlineItem(
                        resources.getString(
                            R.string.device_list_online_title,
                            count
                        )
                    )
                } + buildSection(devices[false]) { count ->
                    DevicesListItem.HeaderItem.HeaderOfflineItem(
                        resources.getString(
                            R.string.device_list_offline_title,
                            count
                        )
                    )
                }
            }

    private fun buildSection(
        devices: List<QuarantinedDeviceItemPresentationModel>?,
        createHeader: (count: Int) -> DevicesListItem.HeaderItem
    ): List<DevicesListItem> =
        devices?.let {
            // Inside takeIf, it refers to the device list itself, so the header count is the
            // section size.
            val header = it.takeIf { it.isNotEmpty() }
                ?.let { listOf(createHeader(it.size)) }
                ?: emptyList()
            // The header list is empty or holds one element, so the section is either empty or a
            // header followed by its devices.
            header + it.map { model -> quarantinedDeviceItemPresentationToUiMapper.map(model) }
        } ?: emptyList()
}
