package app.torrenix.mapper2

import app.common.mapper2.UiMapper
import app.choice.Variant
import com.galdenix.residential.ui.torrenix.model.HostAddressType

/**
 * Each variant maps to a fresh instance, so callers never share one HostAddressType object.
 */
class HostAddressTypeMapper : UiMapper<Variant, HostAddressType>() {
    override fun mapInput(input: Variant): HostAddressType = when (input) {
        Variant.Alpha -> HostAddressType.ApproveIpAddress()
        Variant.Beta -> HostAddressType.ApproveWebsite()
        Variant.Gamma -> HostAddressType.BlockIpAddress()
        Variant.Delta -> HostAddressType.BlockWebsite()
    }
}
