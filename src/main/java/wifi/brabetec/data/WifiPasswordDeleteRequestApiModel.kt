/*
 * Names a key to delete by its key ID and zone ID.
 */
package wifi.brabetec.data

data class WifiPasswordDeleteRequestApiModel(
    val keyId: String,
    val zoneId: String
)
