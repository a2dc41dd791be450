/*
 * Represents either no selected person or one person selected by id.
 */
package person.domain

sealed class PersonSelection {

    object NoSelection : PersonSelection()
    data class Person(val personId: String) : PersonSelection()
}
