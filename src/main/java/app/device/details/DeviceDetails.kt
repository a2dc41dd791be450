// Written for the build: the device-details domain model named by GetDeviceDetailsUseCase, with only the members its
// built callers read (ScheduledInternetFreezeViewModel).
package app.device.details

import devicedetails.DevicePersonAssignment

data class DeviceDetails(
    val macAddress: String,
    val personId: String?,
    val personAssignment: DevicePersonAssignment
)
