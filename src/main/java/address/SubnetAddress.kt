package address

/**
 * The first three octets of a LAN subnet, as in 192.168.0.x.
 */
data class SubnetAddress(
    val octet1: Short,
    val octet2: Short,
    val octet3: Short
)
