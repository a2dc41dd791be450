/*
 * Holds the string key and zone identifiers that name a Wi-Fi password to delete.
 */
package wifi.brabetec.data

data class WifiPasswordDeleteRequestDataModel(
    val keyId: String,
    val zoneId: String
)
