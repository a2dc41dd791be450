/*
 * Immutable row for a person picker: name, profile URL, person id and selection flag.
 */
package freeze.presentation

data class PersonPickerPresentationModel(
    val name: String,
    val profileUrl: String,
    val personId: String,
    val isSelected: Boolean
)
