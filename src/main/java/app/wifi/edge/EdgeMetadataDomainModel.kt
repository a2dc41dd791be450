/*
 * Holds a frequency band label, a channel number and a channel width.
 */
package app.wifi.edge

data class EdgeMetadataDomainModel(
    val freqBand: String,
    val channel: Int,
    val channelWidth: Int,
)
