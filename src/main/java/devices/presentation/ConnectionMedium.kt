package devices.presentation

/**
 * How a listed device is connected: by cable (Ethernet), over MoCA, over Wi-Fi, or not known.
 */
sealed class ConnectionMedium {
    object Ethernet : ConnectionMedium()
    object MoCA : ConnectionMedium()
    object Wifi : ConnectionMedium()
    object Unknown : ConnectionMedium()
}
