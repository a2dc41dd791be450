/*
 * Turns the network-wide consumption state into the total shown above the device list. Consumption
 * yields Results with download, upload, their sum and a formatted label, and Empty yields
 * NoTotalNetworkConsumption. NetworkConsumptionSummaryMapper uses the summed megabytes to
 * normalize each device's share.
 */
package presentation.isp

import app.common.mapper2.UiMapper
import app.datausage.format.DataUsageFormatter
import app.networkusage.NetworkConsumptionSummaryDomainState
import app.network.ui.TotalNetworkConsumption

class NetworkConsumptionSummaryModelMapper(
    private val dataBytesPresentationToUiMapper: DataUsageFormatter
) : UiMapper<NetworkConsumptionSummaryDomainState, TotalNetworkConsumption>() {
    override fun mapInput(
        input: NetworkConsumptionSummaryDomainState
    ): TotalNetworkConsumption {
        return when (input) {
            is NetworkConsumptionSummaryDomainState.Consumption -> {
                val download = input.downloadInMegaBytes
                val upload = input.uploadInMegaBytes

                // The sum feeds both dataConsumedInMegaBytes and the label. The label converts at
                // 1048576 bytes per megabyte, so 2 MB becomes 2097152 bytes.
                val totalBandwidth = download + upload

                TotalNetworkConsumption.Results(
                    downloadMegaBytes = download,
                    uploadMegaBytes = upload,
                    dataConsumedInMegaBytes = totalBandwidth,
                    dataConsumedLabel = dataBytesPresentationToUiMapper.map(
                        input = DataUsageFormatter.MapperInput(
                            // Megabytes to bytes
                            bytes = totalBandwidth * 1048576
                        )
                    )
                )
            }
            NetworkConsumptionSummaryDomainState.Empty -> {
                TotalNetworkConsumption.NoTotalNetworkConsumption
            }
        }
    }
}
