package systemnetwork

/** This device's IPv4 and IPv6 addresses; an address not held is "". */
data class IpAddresses(
    val ipv4: String,
    val ipv6: String
) {
    /** True when the device holds neither address. */
    val isUnavailable: Boolean
        get() = ipv4.isEmpty() && ipv6.isEmpty()
}
