/*
 * Pairs a person's name with an image URL, both strings.
 */
package person.domain

data class CreatePersonWithNameDomainModel(
    val name: String,
    val imageUrl: String,
)
