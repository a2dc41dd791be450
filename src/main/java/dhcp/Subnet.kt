package dhcp

import kotlinx.serialization.Serializable

/** The body of PUT .../networkConfiguration/dhcp: the LAN subnet to use. */
@Serializable
data class Subnet(
    val subnet: String,
)
