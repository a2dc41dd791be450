/*
 * Builds the UI row for one device's network consumption. It sums the device's download and upload
 * megabytes, formats that total as a byte label and picks a small device icon. The row's share and
 * the all-devices total come from mapperInput, a mutable field the caller must set before each map
 * call. NetworkConsumptionSummaryMapper sets it for each device just before mapping that device.
 */
package presentation.isp

import android.content.Context
import app.common.mapper2.UiMapper
import app.datausage.format.DataUsageFormatter
import app.networkusage.DeviceNetworkConsumptionPresentationModel
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import app.network.ui.DeviceNetworkConsumptionSummaryUiModel

class DeviceNetworkConsumptionMapper(
    private val context: Context,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val dataBytesPresentationToUiMapper: DataUsageFormatter
) : UiMapper<DeviceNetworkConsumptionPresentationModel, DeviceNetworkConsumptionSummaryUiModel>() {

    /**
     * Reading progress or totalDataInMbs before the first assignment throws
     * UninitializedPropertyAccessException. Once set, the value stays until the next assignment,
     * so a device mapped without a fresh assignment reuses the previous one.
     */
    lateinit var mapperInput: MapperInput

    override fun mapInput(input: DeviceNetworkConsumptionPresentationModel): DeviceNetworkConsumptionSummaryUiModel {
        val downloadInMegabytes = input.downloadInMegabytes
        val uploadInMegabytes = input.uploadInMegabytes
        // Example: 300 MB down plus 20 MB up gives 320 MB, and the label below receives 320 ×
        // 1048576 = 335544320 bytes.
        val totalBandwidth = downloadInMegabytes + uploadInMegabytes

        return DeviceNetworkConsumptionSummaryUiModel(
            macAddress = input.macAddress,
            name = input.name,
            downloadInMegaBytes = downloadInMegabytes,
            uploadInMegaBytes = uploadInMegabytes,
            iconResourceId = getIconResourceWithDefaults(input),
            progressSpan = mapperInput.progress,
            devicesTotalDataConsumedMegaBytes = mapperInput.totalDataInMbs,
            consumedMegaBytes = totalBandwidth,
            dataConsumptionLabel = dataBytesPresentationToUiMapper.map(
                // Megabytes to bytes
                input = DataUsageFormatter.MapperInput(totalBandwidth * 1048576)
            ),
            isCurrentDevice = input.isCurrentDevice,
            isDeviceDetailsAvailable = input.isDeviceDetailsAvailable
        )
    }

    /**
     * Always asks for the SMALL size and passes isCurrentDevice as includeThisDevice, so the
     * provider can choose a different icon for the current device.
     */
    private fun getIconResourceWithDefaults(input: DeviceNetworkConsumptionPresentationModel) =
        deviceIconResourceIdProvider.getDeviceIconResourceId(
            iconSize = DeviceIconResourceSize.SMALL,
            deviceType = input.icon,
            context = context,
            includeThisDevice = input.isCurrentDevice
        )
}
