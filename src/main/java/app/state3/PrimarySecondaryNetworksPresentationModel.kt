package app.state3

data class PrimarySecondaryNetworksPresentationModel(
    val wpa3Ssid: String,
    val wpa3EncryptionKey: String,
    val wpa3SsidEnable: Boolean,
    val wpa2Ssid: String,
    val wpa2SsidEnable: Boolean
)
