/*
 * Holds one person's name, image URL and whether their DorneNix setting is on.
 */
package people.notification.domain

data class DorneNixDomainModel(
    val personId: String,
    val personName: String,
    val isDorneNixEnabled: Boolean,
    val personImageUrl: String
)
