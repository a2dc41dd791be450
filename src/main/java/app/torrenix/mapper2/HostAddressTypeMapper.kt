/*
 * Maps a Variant to a new host address type: Alpha and Beta become approving an IP address or a
 * website, Gamma and Delta become blocking them, and any other Variant throws
 * IllegalArgumentException.
 */
package app.torrenix.mapper2

import app.common.mapper2.UiMapper
import app.choice.Variant
import com.galdenix.residential.ui.torrenix.model.HostAddressType

class HostAddressTypeMapper : UiMapper<Variant, HostAddressType>() {
    override fun mapInput(input: Variant): HostAddressType = when (input) {
        is Variant.Alpha -> HostAddressType.ApproveIpAddress()
        is Variant.Beta -> HostAddressType.ApproveWebsite()
        is Variant.Gamma -> HostAddressType.BlockIpAddress()
        is Variant.Delta -> HostAddressType.BlockWebsite()
        else -> throw IllegalArgumentException("Unsupported Variant")
    }
}
