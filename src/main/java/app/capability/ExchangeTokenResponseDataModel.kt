/*
 * Holds the result of a token exchange as five read-only properties.
 */
package app.capability

import com.galdenix.wifi.data.location.model.LocationDataModel

/**
 * The expiry is a Long count of milliseconds.
 */
data class ExchangeTokenResponseDataModel(
    val customerId: String,
    val locations: Collection<LocationDataModel>,
    val accountId: String,
    val sessionToken: String,
    val expiresAtInMilliseconds: Long
)
