/*
 * Serializable passwordless login request: an email plus the nested notification options that
 * travel with it.
 */
package app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.authentication.data.model.PasswordlessLoginRequestApiModel")
data class PasswordlessLoginRequestApiModel(
    val email: String,
    val notificationOptions: NotificationOptions,
)
