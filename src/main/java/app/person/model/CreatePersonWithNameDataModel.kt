/*
 * Minimal creation data made of name, image id and email, all non-null.
 */
package app.person.model

data class CreatePersonWithNameDataModel(
    val name: String,
    val imageId: String,
    val email: String
)
