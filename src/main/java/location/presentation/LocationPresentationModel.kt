/*
 * A display model pairing a location's id and name with its membership start, in milliseconds, and
 * its status.
 */
package location.presentation

import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel

data class LocationPresentationModel(
    val id: String,
    val name: String,
    val membershipStartedAtMilliseconds: Long,
    val membershipStatus: MembershipStatusPresentationModel
)
