// Written for the build: the device-details domain model named by GetDeviceDetailsUseCase, with only the members its
// built callers read (ScheduledInternetFreezeViewModel, and devicemapping2.DeviceDetailsMapper for the device details sheet).
package app.device.details

import app.person.model2.PersonProfile
import devicedetails.DevicePersonAssignment

data class DeviceDetails(
    val macAddress: String,
    val personId: String?,
    val personAssignment: DevicePersonAssignment,
    val name: String,
    val personAssignmentState: PersonAssignmentState,
    val mobilityState: MobilityState,
    val profile: PersonProfile,
    val isConnected: Boolean,
    val featureCapabilities: Collection<DeviceFeature>
)
