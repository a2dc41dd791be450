/*
 * Parcelable navigation arguments that choose which IP field the input screen edits. The fragment
 * reads the string resource each one carries as its action bar title.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.common

import android.os.Parcelable
import com.plumewifi.plume.R
import kotlinx.parcelize.Parcelize

/**
 * Each of the five singleton objects maps one field, from static IP to secondary DNS, to its title
 * string resource.
 */
sealed class IpFieldActionBarNavigationArgument(val titleResId: Int): Parcelable {

    @Parcelize
    object StaticIpNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_static_ip)

    @Parcelize
    object GatewayNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_gateway)

    @Parcelize
    object SubnetNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_subnet)

    @Parcelize
    object PrimaryDnsNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_primary_dns)

    @Parcelize
    object SecondaryDnsNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_secondary_dns)

}
