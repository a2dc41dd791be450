package com.galdenix.wifi.data.topology.model

import com.galdenix.wifi.data.device.model.ConnectionMediumApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph payload of edges and vertices; every property has a default, so a JSON object missing
 * either list decodes with that list as null rather than failing.
 */
@Serializable
data class TeldaVioApiModel(
    val edges: ArrayList<EdgeApiModel>? = null,
    val vertices: ArrayList<VerticeApiModel>? = null
) {
    /**
     * The JSON key "medium" is read into connectionMedium; all other keys match the property
     * names.
     */
    @Serializable
    data class EdgeApiModel(
        val source: String? = null,
        val target: String? = null,
        val direction: String? = null,
        val wifi: String? = null,
        @SerialName("medium")
        val connectionMedium: ConnectionMediumApiModel? = null,
        val metadata: EdgeMetadataApiModel? = null
    )

    @Serializable
    data class EdgeMetadataApiModel(
        val freqBand: String? = null,
        val channel: Int? = null,
        val channelWidth: Int? = null
    )

    /**
     * Only the lowercase strings "pod" and "device" map to these constants.
     */
    @Serializable
    enum class Type {
        @SerialName("pod")
        POD,
        @SerialName("device")
        DEVICE
    }

    @Serializable
    data class VerticeApiModel(
        val label: String? = null,
        val id: String? = null,
        val type: Type? = null, // POD, DEVICE
        val metadata: VerticeMetadataApiModel? = null
    )

    /**
     * Unlike the other fields, absent keys here yield 0 for connectedDeviceCount and false for the
     * non-nullable residentialGateway, not null.
     */
    @Serializable
    data class VerticeMetadataApiModel(
        val connectedDeviceCount: Int? = 0,
        val firmwareVersion: String? = null,
        val platformVersion: String? = null,
        val model: String? = null,
        val serialNumber: String? = null,
        val mac: String? = null,
        val residentialGateway: Boolean = false
    )
}
