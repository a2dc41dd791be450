package network.data

/**
 * The location's DNS servers as the data layer reads them; custom servers apply only when enabled.
 */
data class DnsConfigurationDataModel(
    val isCustomDnsEnabled: Boolean,
    val primaryDns: String,
    val secondaryDns: String?
)
