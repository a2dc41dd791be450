package app.wifi.model2

/** Outcome of creating or updating the secondary Wi-Fi network. */
sealed class SetupDravaToNetworkResult {
    object Success : SetupDravaToNetworkResult()
    object DuplicatedWifiName : SetupDravaToNetworkResult()
    object DuplicatedWifiPassword : SetupDravaToNetworkResult()
}
