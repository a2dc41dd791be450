/*
 * Maps a channel selection to the band the UI shows, with one fixed band for each listed
 * selection.
 */
package devicelist.mapper

import app.common.mapper2.UiMapper
import app.model.ChannelSelection
import ui.state.NodeBand

class FrequencyBandUiMapper : UiMapper<ChannelSelection, NodeBand>() {
    override fun mapInput(input: ChannelSelection): NodeBand {
        // Each case matches by equality against an INSTANCE. Any other selection, ManualChannel
        // among them, becomes BandUnknown.
        return when (input) {
            ChannelSelection.FixedChannel.INSTANCE -> NodeBand.Band5.INSTANCE
            ChannelSelection.NoChannel.INSTANCE -> NodeBand.Band5High.INSTANCE
            ChannelSelection.ScanChannel.INSTANCE -> NodeBand.Band5Low.INSTANCE
            ChannelSelection.AutoChannel.INSTANCE -> NodeBand.Band24.INSTANCE
            ChannelSelection.DfsChannel.INSTANCE -> NodeBand.Band6.INSTANCE
            else -> NodeBand.BandUnknown.INSTANCE
        }
    }
}
