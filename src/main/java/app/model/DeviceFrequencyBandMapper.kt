/*
 * Maps edge metadata to its presentation model, copying the channel unchanged and converting the
 * frequency band through the injected band mapper.
 */
package app.model

import app.mapping4.PresentationMapper
import app.wifi.edge.EdgeMetadata

class DeviceFrequencyBandMapper(
    private val frequencyBandMapper: FrequencyBandMapper
) : PresentationMapper<EdgeMetadata, EdgeMetadataPresentationModel>() {

    override fun map(input: EdgeMetadata): EdgeMetadataPresentationModel {
        return EdgeMetadataPresentationModel(
            channel = input.channel,
            frequencyBand = frequencyBandMapper.toPresentation(input.freqBand)
        )
    }

}
