/*
 * A person list item; it starts unselected with a zero timestamp.
 */
package devicestate

data class PersonItemPresentationModel(
    val id: String,
    val name: String,
    val personImageUrl: PersonImageUrl,
    val timestamp: Long = 0L,
    val isSelected: Boolean = false
)
