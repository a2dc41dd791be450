/*
 * Refers to a person by id and name, or to no person through EmptyPerson.
 */
package app.freeze2

sealed interface PersonRef {

    object EmptyPerson : PersonRef

    data class Person(
        val personId: String,
        val personName: String
    ) : PersonRef
}
