/*
 * Either uninvited persons are disabled, or enabled with a possibly empty collection.
 */
package app.person.model2

sealed class UnInvitedPersonsState {
    object Disabled : UnInvitedPersonsState()
    data class Enabled(
        val unInvitedPersons: Collection<UnInvitedPersonDomainModel>
    ) : UnInvitedPersonsState()
}
