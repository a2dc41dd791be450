package devicelist.mapper

import app.common.mapper2.UiMapper
import app.model.ChannelSelection
import ui.state.NodeBand

/**
 * Maps each channel selection to the band shown in the UI. The when is exhaustive, so a new
 * selection value has to be mapped before the code compiles.
 */
class FrequencyBandUiMapper : UiMapper<ChannelSelection, NodeBand>() {
    override fun mapInput(input: ChannelSelection): NodeBand {
        return when (input) {
            ChannelSelection.FixedChannel -> NodeBand.Band5
            ChannelSelection.NoChannel -> NodeBand.Band5High
            ChannelSelection.ScanChannel -> NodeBand.Band5Low
            ChannelSelection.AutoChannel -> NodeBand.Band24
            ChannelSelection.DfsChannel -> NodeBand.Band6
            ChannelSelection.ManualChannel -> NodeBand.BandUnknown
        }
    }
}
