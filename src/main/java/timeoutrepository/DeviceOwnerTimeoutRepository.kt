/*
 * Declares the suspend calls the timeout use cases make for a single owner. They start, modify,
 * read and clear its timeout, each keyed by a PersonIdentity or carried in a request, and read the
 * freeze state of internet access.
 */
package timeoutrepository

import app.device.identity.Identity.PersonIdentity
import app.timeout.model.DeviceOwnerModifyTimeoutRequestDomainModel
import app.timeout.model.TimeoutDuration
import app.timeout.model.TimeoutSetting
import onboarding.frozen.TemplateFreezeState

/** Timeouts of one device owner (a person, or the location's unassigned devices). */
interface DeviceOwnerTimeoutRepository {

    /**
     * Start and modify both answer the resulting TimeoutDuration, and state answers the same type.
     */
    suspend fun start(request: TimeoutSetting): TimeoutDuration

    suspend fun modify(request: DeviceOwnerModifyTimeoutRequestDomainModel): TimeoutDuration

    suspend fun clear(request: PersonIdentity)

    suspend fun state(request: PersonIdentity): TimeoutDuration

    suspend fun internetAccessState(): TemplateFreezeState
}
