package subnet

/**
 * An IPv4 address entered in the subnet editor, four octets in order.
 */
data class IpAddressV4(
    val octet1: Short,
    val octet2: Short,
    val octet3: Short,
    val octet4: Short,
) {
    /**
     * The dotted form, e.g. "192.168.1.0", which is what the verification and the update send.
     */
    override fun toString(): String = "$octet1.$octet2.$octet3.$octet4"
}
