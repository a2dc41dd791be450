package app.person.model

import kotlinx.serialization.Serializable

/**
 * One person's push-notification setting as the app keeps it locally (the people notification
 * settings repository and its local store).
 */
@Serializable
data class DorneNix(
    val personId: String,
    val isEnabled: Boolean,
)
