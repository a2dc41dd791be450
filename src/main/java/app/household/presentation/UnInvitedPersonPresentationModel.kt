/*
 * Minimal data for listing a person who has not been invited.
 */
package app.household.presentation

data class UnInvitedPersonPresentationModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val email: String,
)
