package vlanmapper

import app.common.mapper2.UiMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel

/**
 * The VLAN screen's fixed IP row subtitle: the addresses set, in the order of the fixed IP screen
 * (empty when none is set, so the row shows its default subtitle).
 */
class VlanFixedIpAddressesMapper : UiMapper<VlanFixedIpUiModel, String>() {

    override fun mapInput(input: VlanFixedIpUiModel): String =
        listOf(input.ip, input.subnet, input.gateway, input.primaryDns, input.secondaryDns)
            .filter { it.isNotBlank() }
            .joinToString(", ")
}
