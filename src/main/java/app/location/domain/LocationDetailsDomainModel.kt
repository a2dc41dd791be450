/*
 * Holds one location's id, name, membership start time in milliseconds and membership status.
 */
package app.location.domain

import app.subscription2.MembershipStatusDomainModel

data class LocationDetailsDomainModel(
    val id: String,
    val name: String,
    val membershipStartedAtMilliseconds: Long,
    val membershipStatus: MembershipStatusDomainModel
)
