package location

/**
 * The location capabilities the network settings read: whether the multi-password SSID is supported (the view model reads
 * `isSupported`).
 */
data class LocationCapabilitiesPresentationModel(
    val cyviVanSsid: Capability
) {
    data class Capability(val isSupported: Boolean)
}
