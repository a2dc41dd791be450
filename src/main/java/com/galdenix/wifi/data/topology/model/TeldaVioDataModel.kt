/*
 * Holds a serializable topology graph as two lists, edges and vertices, each carrying its own
 * metadata; kotlinx.serialization generates the encoders and decoders for every nested class.
 */
package com.galdenix.wifi.data.topology.model

import com.galdenix.wifi.data.device.model.ConnectionMediumDataModel
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when any key is absent.
 */
@Serializable
data class TeldaVioDataModel(
    val edges: List<EdgeDataModel>,
    val vertices: List<VerticeDataModel>
) {
    @Serializable
    data class EdgeDataModel(
        val source: String,
        val target: String,
        val direction: String,
        val wifi: String,
        val connectionMedium: ConnectionMediumDataModel,
        val metadata: EdgeMetadataDataModel
    )

    @Serializable
    data class EdgeMetadataDataModel(
        val freqBand: String,
        val channel: Int,
        val channelWidth: Int
    )

    /**
     * Values are decoded by constant name, so any value other than POD or DEVICE makes decoding
     * fail.
     */
    @Serializable
    enum class Type {
        POD,
        DEVICE
    }

    @Serializable
    data class VerticeDataModel(
        val label: String,
        val id: String,
        val type: Type,
        val metadata: VerticeMetadataDataModel
    )

    @Serializable
    data class VerticeMetadataDataModel(
        val connectedDeviceCount: Int,
        val firmwareVersion: String,
        val platformVersion: String,
        val model: String,
        val serialNumber: String,
        val mac: String
    )
}
