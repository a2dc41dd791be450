/*
 * Maps a FixedIpEvent to the parcelable IpFieldNavigationArgument for the same field, using the
 * same case order as ActionBarNavigationMapper.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.common

import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import app.common.mapper2.UiMapper

class NavigationArgumentMapper :
    UiMapper<FixedIpEvent, IpFieldNavigationArgument>() {

    override fun mapInput(input: FixedIpEvent): IpFieldNavigationArgument {
        // Events A to D map to fixed IP, gateway, primary DNS and secondary DNS. Any input equal
        // to none of those four singletons, of whatever type, becomes SubnetNavigationArgument.
        return when (input) {
            FixedIpEvent.FixedIpEventA.INSTANCE -> IpFieldNavigationArgument.StaticIpNavigationArgument
            FixedIpEvent.FixedIpEventB.INSTANCE -> IpFieldNavigationArgument.GatewayNavigationArgument
            FixedIpEvent.FixedIpEventC.INSTANCE -> IpFieldNavigationArgument.PrimaryDnsNavigationArgument
            FixedIpEvent.FixedIpEventD.INSTANCE -> IpFieldNavigationArgument.SecondaryDnsNavigationArgument
            else -> IpFieldNavigationArgument.SubnetNavigationArgument // FixedIpEventE
        }
    }
}
