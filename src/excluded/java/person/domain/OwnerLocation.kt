package person.domain

import app.network.InternetAccessState
import app.person.model2.PersonProfile

/**
 * Whoever a device belongs to: the location itself, or a person.
 */
sealed class OwnerLocation {
    data class Location(val internetAccessState: InternetAccessState) : OwnerLocation()

    /**
     * A person owner; each variant carries its own internet access state so callers can read it
     * without branching.
     */
    data class Person(
        val id: String,
        val name: String,
        val imageUrl: String,
        val profile: PersonProfile,
        val atHomeChangedAtMilliseconds: Long,
        val connectionStateChangeTimestamp: Long,
        val isConnectedNow: Boolean,
        val primaryDeviceMacAddress: String,
        val accountStatus: ChoiceModel,
        val internetAccessState: InternetAccessState,
        val isOwner: Boolean
    ): OwnerLocation()
}
