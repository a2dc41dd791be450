package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan

import app.common.navigation.PresentationDestination
import vlan.TeldaLia
import vlan.VlanFixedIp

/**
 * Where the VLAN screen leads: the fixed IP or PPPoE screen, empty or with the values set so far,
 * and the success screen once the configuration was applied.
 */
sealed class VlanPresentationDestination : PresentationDestination {
    object NewVlanFixedIp : VlanPresentationDestination()
    data class EditVlanFixedIp(val vlanFixedIp: VlanFixedIp) : VlanPresentationDestination()
    object NewTeldaLia : VlanPresentationDestination()
    data class EditTeldaLia(val teldaLia: TeldaLia) : VlanPresentationDestination()
    object VlanSuccess : VlanPresentationDestination()
}
