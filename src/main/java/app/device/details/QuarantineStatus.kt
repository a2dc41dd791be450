// Written for the build (named by device.presentation.mapper.TimerStateMapper, declared nowhere in the first commit):
// a device's quarantine status, with the cases that mapper reads.
package app.device.details

sealed class QuarantineStatus {
    object Unquarantined : QuarantineStatus()
    data class Limited(val remainingTimeInMilliseconds: Long) : QuarantineStatus()
    object Expired : QuarantineStatus()
}
