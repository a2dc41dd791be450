/*
 * Turns a FixedIpEvent into the argument that selects which IP field the action bar navigates to.
 * mapInput compares the input with four singleton events and maps each one to one field; every
 * other input goes to the subnet field.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.common

import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent
import app.common.mapper2.UiMapper

class ActionBarNavigationMapper :
    UiMapper<FixedIpEvent, IpFieldActionBarNavigationArgument>() {

    /**
     * FixedIpEvent is a Java class, so the last case is the else branch.
     */
    override fun mapInput(input: FixedIpEvent): IpFieldActionBarNavigationArgument {
        // Matching uses equality with each INSTANCE, so an event that equals none of the four,
        // whatever its subtype, yields SubnetNavigationArgument.
        return when (input) {
            FixedIpEvent.FixedIpEventA.INSTANCE -> IpFieldActionBarNavigationArgument.StaticIpNavigationArgument
            FixedIpEvent.FixedIpEventB.INSTANCE -> IpFieldActionBarNavigationArgument.GatewayNavigationArgument
            FixedIpEvent.FixedIpEventC.INSTANCE -> IpFieldActionBarNavigationArgument.PrimaryDnsNavigationArgument
            FixedIpEvent.FixedIpEventD.INSTANCE -> IpFieldActionBarNavigationArgument.SecondaryDnsNavigationArgument
            else -> IpFieldActionBarNavigationArgument.SubnetNavigationArgument // FixedIpEventE
        }
    }
}
