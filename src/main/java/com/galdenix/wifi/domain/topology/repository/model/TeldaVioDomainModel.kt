/*
 * Describes a graph whose vertices have a label, an id, a POD or DEVICE type and device metadata.
 * Each edge names source and target strings and carries radio metadata: band, channel and channel
 * width.
 */
package com.galdenix.wifi.domain.topology.repository.model

/**
 * As data classes, two models with equal fields are equal and hash alike, and lists compare
 * element by element in order.
 */
data class TeldaVioDomainModel(
    val edges: List<EdgeDomainModel>,
    val vertices: List<VerticeDomainModel>
) {
    data class EdgeDomainModel(
        val source: String,
        val target: String,
        val direction: String,
        val wifi: String,
        val metadata: EdgeMetadataDomainModel
    )

    data class EdgeMetadataDomainModel(
        val freqBand: String,
        val channel: Int,
        val channelWidth: Int
    )

    data class VerticeDomainModel(
        val label: String,
        val id: String,
        val type: Type,
        val metadata: VerticeMetadataDomainModel
    )

    data class VerticeMetadataDomainModel(
        val connectedDeviceCount: Int,
        val firmwareVersion: String,
        val platformVersion: String,
        val model: String,
        val serialNumber: String,
        val mac: String
    )

    enum class Type {
        POD, DEVICE
    }
}
