/*
 * Distinguishes three person states: none, unknown, or a known person identified only by a profile
 * URL.
 */
package device.presentation2

sealed class PersonPresentation {
    object NoPerson : PersonPresentation()
    object UnknownPerson : PersonPresentation()

    data class Person(
        val profileUrl : String
    ) : PersonPresentation()
}
