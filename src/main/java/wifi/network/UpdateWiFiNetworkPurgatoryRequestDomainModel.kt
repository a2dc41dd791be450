/*
 * Update request whose defaults are no network id and unlimited network access.
 */
package wifi.network

data class UpdateWiFiNetworkPurgatoryRequestDomainModel(
    val networkId: Int? = null,
    val isNetworkAccessLimited: Boolean = false
)
