package app.wifi.model2

/**
 * Outcome of creating or updating the captive portal network.
 */
sealed class SetupCaptivePortalNetworkResult {
    object Success : SetupCaptivePortalNetworkResult()

    object DuplicatedWifiName : SetupCaptivePortalNetworkResult()
}
