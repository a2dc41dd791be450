/*
 * Holds one person's data as an immutable value: identity, name parts, image, profile, devices,
 * connection and timing fields, plus freeze, account and access states whose types come from other
 * packages.
 */
package app.person.model2

import timeout.state.ScheduleState as ScheduledFreezeState
import person.domain.Choice
import person.domain.Outcome
import onboarding.frozen.TemplateFreezeState

/**
 * The type of dravaFen is ScheduleState, used here under the import alias ScheduledFreezeState.
 */
data class PersonDomainModel(
    val personId: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val imageUrl: String,
    val profile: PersonProfile,
    val primaryDeviceMacAddress: String,
    val lastSeenAt: Long,
    val createdAt: Long,
    val locationId: String,
    val deviceMacAddresses: Collection<String>,
    val imageId: String,
    val isConnectedNow: Boolean,
    val connectionStateChangeTimestamp: Long,
    val internetAccessState: TemplateFreezeState,
    val dravaFen: ScheduledFreezeState,
    val accountStatus: Choice,
    val email: String,
    val isHomeAwayNotification: Boolean,
    val accessType: Outcome,
)
