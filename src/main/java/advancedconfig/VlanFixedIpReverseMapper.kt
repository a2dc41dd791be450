/*
 * Mirror of VlanFixedIpMapper: rebuilds a VlanFixedIp from the UI model by copying the same five
 * fields unchanged.
 */
package advancedconfig

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import app.mapping4.PresentationMapper
import vlan.VlanFixedIp

class VlanFixedIpReverseMapper : PresentationMapper<VlanFixedIpUiModel, VlanFixedIp>() {

    override fun map(input: VlanFixedIpUiModel) = VlanFixedIp(
        ip = input.ip,
        subnet = input.subnet,
        gateway = input.gateway,
        primaryDns = input.primaryDns,
        secondaryDns = input.secondaryDns
    )

}
