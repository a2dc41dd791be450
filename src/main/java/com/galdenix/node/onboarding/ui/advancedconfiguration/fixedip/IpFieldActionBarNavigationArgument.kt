/*
 * Parcelable sealed set of action bar title choices, one singleton for each fixed IP field: static
 * IP, subnet, gateway, primary DNS and secondary DNS. Each carries only a string resource id,
 * which the IPv4 input fragment resolves with getString to title its action bar.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Parcelable
import androidx.annotation.StringRes
import com.plumewifi.plume.R
import kotlinx.parcelize.Parcelize

sealed class IpFieldActionBarNavigationArgument(@StringRes open val actionBarTitleRes: Int) : Parcelable {

    @Parcelize
    object StaticIpNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_static_ip)

    @Parcelize
    object SubnetNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_subnet)

    @Parcelize
    object GatewayNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_gateway)

    @Parcelize
    object PrimaryDnsNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_primary_dns)

    @Parcelize
    object SecondaryDnsNavigationArgument : IpFieldActionBarNavigationArgument(R.string.advanced_configuration_fixed_ip_secondary_dns)
}
