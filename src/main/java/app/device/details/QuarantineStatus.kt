// A device's quarantine status, with the cases device.presentation.mapper.TimerStateMapper reads.
package app.device.details

sealed class QuarantineStatus {
    object Unquarantined : QuarantineStatus()
    data class Limited(val remainingTimeInMilliseconds: Long) : QuarantineStatus()
    object Expired : QuarantineStatus()
}
