package wifisetupnavigation

/** The WAN-IP Wi-Fi setup's view model names its after-migration destination so. */
typealias MigrationDestination = app.wanip.presentation.WanIpWifiSetupDestination
