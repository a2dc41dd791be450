package app.state3

data class PrimarySecondaryNetworksPresentationModel(
    val wpa3Ssid: String = "",
    val wpa3EncryptionKey: String = "",
    val wpa3SsidEnabled: Boolean = false,
    val wpa2Ssid: String = "",
    val wpa2SsidEnabled: Boolean = false
)

/** The name the Wi-Fi name and password screens use for the primary/secondary networks presentation model. */
typealias PrimarySecondaryNetworksModel = PrimarySecondaryNetworksPresentationModel
