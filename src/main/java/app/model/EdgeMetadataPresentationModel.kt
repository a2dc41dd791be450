/*
 * Pairs a channel number with the frequency band it belongs to.
 */
package app.model

data class EdgeMetadataPresentationModel(val channel: Int, val frequencyBand: ChannelSelection)
