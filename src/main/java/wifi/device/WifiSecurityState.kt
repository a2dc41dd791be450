package wifi.device

/** Represents the security level of the connected Wi-Fi network */
sealed class WifiSecurityState {
    /** Connected to a WPA3 Wi-Fi network */
    data class Wpa3Connected(
            val networkName: String
    ) : WifiSecurityState()

    /** Connected to a WPA2 Wi-Fi network */
    data class Wpa2Connected(
            val password: String
    ) : WifiSecurityState()
}
