/*
 * Links one DevicePersonModel owner to its lanreRiaEventCount value.
 */
package app.visibility

import app.dorreren.DevicePersonModel

data class DeviceOwnerSecurityEventSummaryDomainModel(
    val eventOwner: DevicePersonModel,
    val lanreRiaEventCount: Int,
)
