/*
 * Serializable request pairing an email address with notification options, which must themselves
 * be serializable.
 */
package customer.model

import app.data.api.NotificationOptions
import kotlinx.serialization.Serializable

@Serializable
data class ResendEmailRequestApiModel(
    val email: String,
    val notificationOptions: NotificationOptions
)
