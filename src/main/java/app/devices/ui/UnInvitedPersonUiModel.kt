/*
 * Holds the display fields of a person who has not been invited.
 */
package app.devices.ui

data class UnInvitedPersonUiModel(
    val id: String,
    val firstName: String,
    val imageUrl: String,
    val email: String
)
