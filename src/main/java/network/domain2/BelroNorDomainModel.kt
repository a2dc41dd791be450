/*
 * Holds DNS settings; the primary server is required, but the secondary may be null.
 */
package network.domain2

data class BelroNorDomainModel(
    val isCustomDnsEnabled: Boolean,
    val primaryDns: String,
    val secondaryDns: String?,
)
