/*
 * Turns a band label string into one of the ChannelSelection singletons by exact, case-sensitive
 * matching.
 */
package app.model

import app.mapping4.PresentationMapper

class FrequencyBandMapper : PresentationMapper<String, ChannelSelection>() {
    override fun map(input: String): ChannelSelection {
        // Any label not listed, such as lowercase "5g", yields FixedChannel instead of failing.
        return when (input) {
            "2.4G" -> ChannelSelection.AutoChannel.INSTANCE
            "5G"  -> ChannelSelection.DfsChannel.INSTANCE
            "5GL"  -> ChannelSelection.NoChannel.INSTANCE
            "5GU" -> ChannelSelection.ScanChannel.INSTANCE
            "6G" -> ChannelSelection.ManualChannel.INSTANCE
            else -> ChannelSelection.FixedChannel.INSTANCE
        }
    }

}
