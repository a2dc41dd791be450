/*
 * Describes an owner's location as one of two sealed cases: a bare internet-access state, or full
 * person details that also carry that state.
 */
package person.domain

import onboarding.frozen.TemplateFreezeState as InternetAccessState
import app.person.model2.PersonProfile
import person.domain.Choice as ChoiceModel

/**
 * Because the class is sealed, a when over it is exhaustive with just the Location and
 * PersonDetails branches.
 */
sealed class OwnerLocation {
    data class Location(val internetAccessState: InternetAccessState) : OwnerLocation()

    data class PersonDetails(
        val id: String,
        val name: String,
        val imageUrl: String,
        val profileId: PersonProfile,
        val changeTimestampForAtHome: Long,
        val lastConnectedTimestamp: Long,
        val isConnectedNow: Boolean,
        val primaryDeviceMacAddress: String,
        val accountStatus: ChoiceModel,
        val internetAccessState: InternetAccessState,
        val isSetToWifiAccessOnly: Boolean
    ): OwnerLocation()
}
