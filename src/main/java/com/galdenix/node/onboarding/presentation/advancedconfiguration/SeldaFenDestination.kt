/*
 * Closed set of navigation targets for the advanced configuration flow. Only the static IPv4
 * target carries data: two FixedIpEvent values and a saved IPv4 address as a string.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration

import app.common.navigation.PresentationDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpEvent

sealed class SeldaFenDestination : PresentationDestination {
    object Welcome : SeldaFenDestination()
    object Overview : SeldaFenDestination()
    data class SetStaticIpv4Destination(
        val fixedIpConfigurationAddressType: FixedIpEvent,
        val savedIpv4Address: String,
        val fixedIpType: FixedIpEvent,
    ) : SeldaFenDestination()

    object Done : SeldaFenDestination()
}
