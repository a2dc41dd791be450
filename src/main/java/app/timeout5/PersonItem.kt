/*
 * Models a person on a card as owner or guest; both keep only the image URL and active flag in the
 * shared base.
 */
package app.timeout5

sealed class PersonItem(
    val imageUrl: String,
    val isActive: Boolean
) {

    class OwnerPerson(
        personId: String,
        personImageUrl: String,
        isActive: Boolean
    ) : PersonItem(personImageUrl, isActive)

    class GuestPerson(
        personId: String,
        personImageUrl: String,
        isActive: Boolean
    ) : PersonItem(personImageUrl, isActive)
}
