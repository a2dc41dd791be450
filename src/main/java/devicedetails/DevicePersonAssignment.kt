// Whether a device belongs to a person, as ScheduledInternetFreezeViewModel reads it.
package devicedetails

sealed class DevicePersonAssignment {
    data class Assigned(val personName: String?) : DevicePersonAssignment()
    object Unassigned : DevicePersonAssignment()
}
