/*
 * Converts edge metadata from the topology data model into EdgeMetadata, passing frequency band,
 * channel and channel width through unchanged and by position.
 */
package teldavio

import app.wifi.edge.EdgeMetadata
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import mapper.DomainMapper
class EdgeMetadataUiMapper: DomainMapper<TeldaVioDataModel.EdgeMetadataDataModel, EdgeMetadata>() {

    override fun map(input: TeldaVioDataModel.EdgeMetadataDataModel) = EdgeMetadata(
        input.freqBand,
        input.channel,
        input.channelWidth
    )

}
