package flexmapping

import app.common.mapper2.UiMapper
import app.flags2.Flags

/**
 * From the number of work-network devices: the list (leading) when there are any, else the empty state (trailing).
 */
class FlexConnectedDeviceListStatePresentationToUiMapper : UiMapper<Int, Flags>() {
    override fun mapInput(input: Int): Flags =
        if (input > 0) Flags.LeadingFlags.INSTANCE else Flags.TrailingFlags.INSTANCE
}
