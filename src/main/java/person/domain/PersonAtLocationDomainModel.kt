/*
 * Holds the display name, image, last-online time and employee id of one person at a location.
 */
package person.domain

data class PersonAtLocationDomainModel(
    val name: String,
    val imageUrl: String,
    val lastOnline: Long,
    val employeeId: String
)
