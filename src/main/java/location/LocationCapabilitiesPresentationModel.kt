package location

/**
 * The location capabilities the network settings read: whether the multi-password SSID is supported. The trimmed form of
 * the excluded app.location4 model, whose capability names its flag `supported` where the view model reads `isSupported`.
 */
data class LocationCapabilitiesPresentationModel(
    val cyviVanSsid: Capability
) {
    data class Capability(val isSupported: Boolean)
}
