/*
 * Holds an employee id, an image URL and a selection flag for display.
 */
package app.presentation.timeout

data class PersonTimeoutPresentationModel(
    val employeeId: String,
    val imageUrl: String,
    val isSelected: Boolean,
)
