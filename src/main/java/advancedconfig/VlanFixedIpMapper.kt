/*
 * Copies a VlanFixedIp into a VlanFixedIpUiModel field by field: ip, subnet, gateway and both DNS
 * values, with no conversion.
 */
package advancedconfig

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import app.common.mapper2.UiMapper
import vlan.VlanFixedIp

class VlanFixedIpMapper : UiMapper<VlanFixedIp, VlanFixedIpUiModel>() {

    override fun mapInput(input: VlanFixedIp): VlanFixedIpUiModel = VlanFixedIpUiModel(
        ip = input.ip,
        subnet = input.subnet,
        gateway = input.gateway,
        primaryDns = input.primaryDns,
        secondaryDns = input.secondaryDns
    )

}
