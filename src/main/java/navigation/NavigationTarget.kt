package navigation

import app.common.navigation.PresentationDestination

/**
 * Where the fixed IP screen leads: the IPv4 editor for one of its five fields, or Done once the
 * configuration was applied.
 */
sealed class NavigationTarget : PresentationDestination {
    object StaticIp : NavigationTarget()
    object Subnet : NavigationTarget()
    object Gateway : NavigationTarget()
    object PrimaryDns : NavigationTarget()
    object SecondaryDns : NavigationTarget()
    object Done : NavigationTarget()
}
