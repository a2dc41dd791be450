/*
 * Navigation targets for VLAN configuration: two editing destinations that carry the current
 * VlanFixedIp or TeldaLia value, and the payload-free Done, Back and Close singletons.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan

import app.common.navigation.PresentationDestination
import vlan.VlanFixedIp
import vlan.TeldaLia

sealed class VlanDestination : PresentationDestination {
    data class EditVlanFixedIpConfigurationDestination(val fixedIp: VlanFixedIp) : VlanDestination()
    data class EditTeldaLiaConfigurationDestination(val pppoe: TeldaLia) : VlanDestination()
    object Done : VlanDestination()
    object Back : VlanDestination()
    object Close : VlanDestination()
}
