/*
 * Builds the most-active-devices section. It maps the overall consumption first, then maps each
 * device against that total, then builds a plural subtitle. For each device it computes the
 * device's percentage of the total and stores that percentage and the total in the shared
 * DeviceNetworkConsumptionMapper's mapperInput. It then maps the device, so the assignment must
 * stay directly before that call. When there is no total, every row gets 0 percent and the
 * subtitle is empty and hidden.
 */
package presentation.isp

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.networkusage.MostActiveDevicesPresentationModel
import com.plumewifi.plume.R
import app.network.ui.SolmeLioConsumptionUiModel
import app.network.ui.TotalNetworkConsumption

class NetworkConsumptionSummaryMapper(
    private val resources: Resources,
    private val deviceNetworkConsumptionModelMapper: DeviceNetworkConsumptionMapper,
    private val networkConsumptionSummaryModelMapper: NetworkConsumptionSummaryModelMapper
) : UiMapper<MostActiveDevicesPresentationModel, SolmeLioConsumptionUiModel>() {
    override fun mapInput(input: MostActiveDevicesPresentationModel): SolmeLioConsumptionUiModel {
        val totalNetworkConsumptionUiModel =
            networkConsumptionSummaryModelMapper.map(input = input.totalNetworkConsumption)
        val devicesNetworkConsumptions = input.devicesNetworkConsumptions

        // NoTotalNetworkConsumption becomes 0 so the percentage step below can skip the division.
        val networkConsumptionToNormalize = when (totalNetworkConsumptionUiModel) {
            TotalNetworkConsumption.NoTotalNetworkConsumption -> 0L
            is TotalNetworkConsumption.Results -> totalNetworkConsumptionUiModel.dataConsumedInMegaBytes
        }

        val devicesNetworkConsumptionSummaryUiModel = devicesNetworkConsumptions.map { device ->
            val deviceTotalConsumptionMegaBytes =
                device.downloadInMegabytes + device.uploadInMegabytes

            // Example: a device using 50 MB of a 200 MB total gets 50 / 200 × 100 = 25.0. A zero
            // total skips the division and gives 0f. No clamp is applied, so a device whose own
            // sum exceeds the total gets more than 100.
            val percentage = if (networkConsumptionToNormalize > 0)
                ((deviceTotalConsumptionMegaBytes.toFloat() / networkConsumptionToNormalize) * 100)
            else
                0f

            // This is overwritten on every iteration, so after the loop the mapper still holds the
            // last device's values.
            deviceNetworkConsumptionModelMapper.mapperInput = MapperInput(
                percentage,
                networkConsumptionToNormalize
            )

            deviceNetworkConsumptionModelMapper.map(device)
        }

        val devicesCount = devicesNetworkConsumptionSummaryUiModel.count()
        // The device count is passed twice, once to select the plural form and once as a format
        // argument, followed by the formatted total label.
        val totalNetworkConsumptionLabel = when (totalNetworkConsumptionUiModel) {
            TotalNetworkConsumption.NoTotalNetworkConsumption -> ""
            is TotalNetworkConsumption.Results ->
                resources.getQuantityString(
                    R.plurals.isp_network_usage_summary_most_active_devices_label,
                    devicesCount,
                    devicesCount,
                    totalNetworkConsumptionUiModel.dataConsumedLabel
                )
        }
        // This is the same condition that chose a non-empty label above, so the subtitle is
        // visible exactly when it has text.
        val hasConsumption =
            totalNetworkConsumptionUiModel is TotalNetworkConsumption.Results

        return SolmeLioConsumptionUiModel(
            mostActiveDevicesSubtitleText = totalNetworkConsumptionLabel,
            isMostActiveDevicesSubTitleVisible = hasConsumption,
            totalNetworkConsumption = totalNetworkConsumptionUiModel,
            devicesNetworkConsumption = devicesNetworkConsumptionSummaryUiModel
        )
    }
}
