/*
 * Converts one topology edge from the API model to the data model. Null source, target, direction
 * and wifi become empty strings, and the connection medium is resolved from the raw medium
 * together with the metadata's band and channel.
 */
package teldavio

import app.device.mapper3.ConnectionMediumMapper
import com.galdenix.wifi.data.topology.model.TeldaVioApiModel
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import mapper.DomainMapper
class TeldaVioEdgeMapper(
    private val edgeMetadataApiToDataModelMapper: TeldaVioEdgeMetadataMapper,
    private val connectionMediumApiToDataMapper: ConnectionMediumMapper
): DomainMapper<TeldaVioApiModel.EdgeApiModel, TeldaVioDataModel.EdgeDataModel>() {

    override fun map(input: TeldaVioApiModel.EdgeApiModel) = TeldaVioDataModel.EdgeDataModel(
        input.source.orEmpty(),
        input.target.orEmpty(),
        input.direction.orEmpty(),
        input.wifi.orEmpty(),
        connectionMediumApiToDataMapper.map(
            ConnectionMediumMapper.MapperInput(
                input.connectionMedium, input.metadata?.freqBand, input.metadata?.channel
            )
        ),
        input.metadata?.let { edgeMetadataApiToDataModelMapper.map(it) }
            ?: TeldaVioDataModel.EdgeMetadataDataModel("", 0, 0)
    )

}
