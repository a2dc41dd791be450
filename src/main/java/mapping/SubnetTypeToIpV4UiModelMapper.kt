package mapping

import app.common.mapper2.UiMapper
import app.ui.input.IpV4Address
import app.ui.input.OctetLock
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetEditableOctets
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel

/**
 * Prefills the subnet editor with a subnet type's first three octets; the octets the type does not
 * let the user edit are locked, and so is the fourth (the subnet's "x").
 */
class SubnetTypeToIpV4UiModelMapper : UiMapper<SubnetTypeUiModel, IpV4Address>() {

    override fun mapInput(input: SubnetTypeUiModel): IpV4Address {
        val lockedOctets = when (input.editableOctets) {
            SubnetEditableOctets.Three -> setOf(1, 2, 4)
            SubnetEditableOctets.TwoAndThree -> setOf(1, 4)
        }
        return IpV4Address(input.octet1, input.octet2, input.octet3, OctetLock(lockedOctets))
    }
}
