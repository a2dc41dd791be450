/*
 * Lists who a freeze applies to: a named person or one of three contact cases.
 */
package app.contact

sealed class FreezeSubjectState {

    data class Person(val name: String) : FreezeSubjectState()
    object UnknownContact : FreezeSubjectState()
    object AnonymousContact : FreezeSubjectState()
    object NoContact : FreezeSubjectState()
}
