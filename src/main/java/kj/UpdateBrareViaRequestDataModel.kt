/*
 * Unannotated data class that pairs a MAC address with an IP address string.
 */
package kj

data class UpdateBrareViaRequestDataModel(
    val macAddress: String,
    val ipAddress: String,
)
