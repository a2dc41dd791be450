/*
 * Either marks the total as unavailable or carries the network's download, upload and consumed
 * megabytes with a label.
 */
package app.network.ui

sealed class TotalNetworkConsumption {
    object NoTotalNetworkConsumption : TotalNetworkConsumption()

    data class Results(
        val downloadMegaBytes: Long,
        val uploadMegaBytes: Long,
        val dataConsumedInMegaBytes: Long,
        val dataConsumedLabel: String
    ) : TotalNetworkConsumption()
}
