/*
 * Holds a topology graph. Vertices are pods or devices with hardware metadata. Edges name a source
 * and a target as strings, along with a direction, a Wi-Fi value and band and channel details.
 */
package com.galdenix.common.data.teldavio.model

data class TeldaVioDataModel(
    val edges: List<EdgeDataModel>,
    val vertices: List<VerticeDataModel>
) {
    data class EdgeDataModel(
        val source: String,
        val target: String,
        val direction: String,
        val wifi: String,
        val metadata: EdgeMetadataDataModel,
    )

    /**
     * Channel and channel width are plain integers, with no unit attached in this model.
     */
    data class EdgeMetadataDataModel(
        val freqBand: String,
        val channel: Int,
        val channelWidth: Int,
    )

    data class VerticeDataModel(
        val label: String,
        val id: String,
        val type: Type,
        val metadata: VerticeMetadataDataModel,
    )

    /**
     * Classifies each vertex as either a pod or a device.
     */
    enum class Type {
        POD, DEVICE
    }

    data class VerticeMetadataDataModel(
        val connectedDeviceCount: Int,
        val firmwareVersion: String,
        val platformVersion: String,
        val model: String,
        val serialNumber: String,
        val mac: String,
    )
}
