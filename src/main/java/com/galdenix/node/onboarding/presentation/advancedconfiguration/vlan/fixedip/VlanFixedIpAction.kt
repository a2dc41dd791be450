package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip

import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel

/**
 * The VLAN fixed IP screen's row taps: each opens the IPv4 input of one address, with the addresses shown when the
 * row was set up.
 */
sealed class VlanFixedIpAction {
    abstract val vlanFixedIp: VlanFixedIpUiModel

    data class NavigateToStaticIp(override val vlanFixedIp: VlanFixedIpUiModel) : VlanFixedIpAction()
    data class NavigateToSubnet(override val vlanFixedIp: VlanFixedIpUiModel) : VlanFixedIpAction()
    data class NavigateToGateway(override val vlanFixedIp: VlanFixedIpUiModel) : VlanFixedIpAction()
    data class NavigateToPrimaryDns(override val vlanFixedIp: VlanFixedIpUiModel) : VlanFixedIpAction()
    data class NavigateToSecondaryDns(override val vlanFixedIp: VlanFixedIpUiModel) : VlanFixedIpAction()
}
