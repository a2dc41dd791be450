/*
 * Maps a connection state and an optional health status to a health data model, preferring the
 * status whenever one is present.
 */
package app.node.mapper2

import com.galdenix.wifi.data.device.model.ConnectionHealthApiModel
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.node.model.ConnectionHealthDataModel
import mapper.DomainMapper
class ConnectionHealthMapper constructor(
    private val connectionHealthApiDataMapper: ConnectionHealthApiToDataMapper
) : DomainMapper<Any, ConnectionHealthDataModel>() {
    override fun map(input: Any): ConnectionHealthDataModel {
        // Although the signature accepts Any, any input that is not MapperInput throws
        // ClassCastException here.
        input as MapperInput

        // A non-null status goes to the delegate, and if that returns null the elvis falls back to
        // the state: DISCONNECTED gives NOT_CONNECTED, while null or any other state gives
        // UNKNOWN.
        return input.connectionHealthStatus?.let {
            connectionHealthApiDataMapper.map(it) as ConnectionHealthDataModel?
        } ?: when (input.connectionState) {
            ConnectionStateApiModel.DISCONNECTED -> ConnectionHealthDataModel.NOT_CONNECTED
            else -> ConnectionHealthDataModel.UNKNOWN
        }
    }

    data class MapperInput(
        val connectionState: ConnectionStateApiModel?,
        val connectionHealthStatus: ConnectionHealthApiModel.Status?
    )
}
