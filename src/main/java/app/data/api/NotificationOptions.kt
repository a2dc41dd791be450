/*
 * Serializable pair of a deep link and a profile type, nested in the passwordless login request.
 */
package app.data.api

import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.authentication.data.model.NotificationOptions")
data class NotificationOptions(
    val deepLink: String,
    val profile: ProfileTypeApiModel,
)
