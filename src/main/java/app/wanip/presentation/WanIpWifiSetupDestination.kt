package app.wanip.presentation

import app.common.navigation.PresentationDestination

/**
 * Where the WAN-IP Wi-Fi setup goes once the existing gateway is migrated (WanIpNavigationDestinationMapper maps it to
 * the gateway-online screen; the view model names it MigrationDestination).
 */
object WanIpWifiSetupDestination : PresentationDestination
