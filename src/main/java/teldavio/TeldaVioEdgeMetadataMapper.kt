package teldavio

import androidx.fragment.app.orZero
import com.galdenix.wifi.data.topology.model.TeldaVioApiModel
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import mapper.DomainMapper
class TeldaVioEdgeMetadataMapper: DomainMapper<TeldaVioApiModel.EdgeMetadataApiModel, TeldaVioDataModel.EdgeMetadataDataModel>() {

    /**
     * A null frequency band becomes an empty string; channel and width are passed through orZero.
     */
    override fun map(input: TeldaVioApiModel.EdgeMetadataApiModel) = TeldaVioDataModel.EdgeMetadataDataModel(
        input.freqBand.orEmpty(),
        input.channel.orZero(),
        input.channelWidth.orZero()
    )

}
