/*
 * Parcelable sealed set of the five fixed IP fields, each a singleton holding a constant string
 * key. The five keys are distinct, so results stored under them do not collide.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being Parcelable lets these objects travel inside a navigation argument Bundle.
 */
sealed class IpFieldNavigationArgument(open val key: String) : Parcelable {

    @Parcelize
    object StaticIpNavigationArgument : IpFieldNavigationArgument("FIXED_IP")

    @Parcelize
    object SubnetNavigationArgument : IpFieldNavigationArgument("SUBNET")

    @Parcelize
    object GatewayNavigationArgument : IpFieldNavigationArgument("GATEWAY")

    @Parcelize
    object PrimaryDnsNavigationArgument : IpFieldNavigationArgument("PRIMARY_DNS")

    @Parcelize
    object SecondaryDnsNavigationArgument : IpFieldNavigationArgument("SECONDARY_DNS")
}
