/*
 * Serializable token-exchange response carrying ids, locations, a session token and optional ttl
 * values.
 */
package bratelor.model

import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the serial name independent of this class's package.
 */
@Serializable
@SerialName("com.galdenix.residential.data.bratelor.remote.model.BrateLorExchangeTokenResponseApiModel")
data class BrateLorExchangeTokenResponseApiModel(
    val customerId: String,
    val locations: List<LocationApiModel>,
    val accountId: String,
    val sessionToken: String,
    val ttl: List<Long>?,
)
