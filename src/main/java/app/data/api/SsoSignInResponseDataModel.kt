/*
 * Holds the SSO sign-in result without serialization; unlike the API model, accountId is non-null
 * and the token lifetime is in milliseconds.
 */
package app.data.api

import com.galdenix.wifi.data.location.model.LocationDataModel

data class SsoSignInResponseDataModel(
    val customerId: String,
    val locations: List<LocationDataModel>,
    val accountId: String,
    val sessionToken: String,
    //  Time-To-Live of SessionToken. Unit: milliseconds.
    val timeToLiveMilliseconds: Long,
    val refreshToken: String,
)
