package app.wifi.model2

/**
 * The security (encryption) mode of the home Wi-Fi network, as the data layer's WpaModeDataModel
 * names them.
 */
enum class WpaMode {
    Open,
    Wpa1Wpa2,
    Wpa2,
    Wpa3,
    Wpa2Wpa3,
    Unknown
}
