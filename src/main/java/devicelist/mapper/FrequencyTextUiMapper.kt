/*
 * Builds a node's frequency text from its edge metadata. The band label comes from
 * FrequencyBandUiMapper through labelRes, and the channel is then added through a formatted string
 * resource.
 */
package devicelist.mapper

import android.content.res.Resources
import com.plumewifi.plume.R
import app.common.mapper2.UiMapper
import app.model.ChannelSelection
import app.model.EdgeMetadataPresentationModel

class FrequencyTextUiMapper(
    private val resources: Resources,
    private val frequencyBandPresentationToUiMapper: FrequencyBandUiMapper
) : UiMapper<EdgeMetadataPresentationModel, String>() {
    override fun mapInput(input: EdgeMetadataPresentationModel): String {
        val frequencyBand = frequencyBandPresentationToUiMapper.map(input.frequencyBand)
        return resources.getString(frequencyBand.labelRes).let {
            // The channel is shown for every band except the unknown one
            if (input.frequencyBand != ChannelSelection.ManualChannel.INSTANCE) {
                // The band label and input.channel are the two format arguments. ManualChannel is
                // the only selection that skips this step and returns the label on its own.
                resources.getString(R.string.node_detail_frequency_value, it, input.channel)
            } else it
        }
    }
}
