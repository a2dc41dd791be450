/*
 * Holds a network graph decoded with kotlinx.serialization, as a list of edges and a list of
 * vertices. Each edge refers to its ends by string source and target and carries its medium and
 * radio metadata. Each vertex is a pod or a device with hardware details. Every property has a
 * default, so any absent JSON key decodes to that default.
 */
package com.galdenix.common.data.teldavio.datasource.model

import com.galdenix.wifi.data.device.model.ConnectionMediumApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeldaVioApiModel(
    val edges: ArrayList<EdgeApiModel>? = null,
    val vertices: ArrayList<VerticeApiModel>? = null
) {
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

    @Serializable
    data class VerticeApiModel(
        val label: String? = null,
        val id: String? = null,
        val type: Type? = null,
        val metadata: VerticeMetadataApiModel? = null
    )

    @Serializable
    enum class Type {
        /**
         * The JSON values "pod" and "device" map to these constants.
         */
        @SerialName("pod")
        POD,

        @SerialName("device")
        DEVICE
    }

    /**
     * An absent count becomes 0 rather than null, and an absent gateway flag becomes false.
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
