package network.data

/**
 * The location's UPnP setting as the data layer reads it.
 */
data class UpnpDataModel(
    val isEnabled: Boolean,
    val isSecured: Boolean
)
