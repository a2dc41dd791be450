/*
 * Maps a device's access mode to the quarantine state shown in the UI. The Standard, Trusted and
 * Blocked modes map directly to Disabled, Loading and Unavailable. A quarantined mode keeps its
 * enabled flag and has each blacklist entry converted by the injected
 * QuarantineDeviceToPresentationMapper.
 */
package app.quarantine3

import app.device.models.DeviceDomainModel
import app.mapping4.PresentationMapper
import quarantine2.QuarantineState

class QuarantineResponseToPresentationMapper(
    private val quarantineResponseDomainToPresentationMapper: QuarantineDeviceToPresentationMapper
) : PresentationMapper<DeviceDomainModel.AccessMode, QuarantineState>() {
    override fun map(input: DeviceDomainModel.AccessMode): QuarantineState {
        return when (input) {
            DeviceDomainModel.AccessMode.Standard -> {
                QuarantineState.Disabled
            }
            DeviceDomainModel.AccessMode.Trusted -> {
                QuarantineState.Loading
            }
            DeviceDomainModel.AccessMode.Blocked -> {
                QuarantineState.Unavailable
            }
            is DeviceDomainModel.AccessMode.Quarantined -> QuarantineState.Quarantined(
                enabled = input.enabled,
                blacklist = input.blacklist.map {
                    // An empty blacklist gives an empty list of presentation entries, and the
                    // entries keep their order.
                    quarantineResponseDomainToPresentationMapper.toPresentation(it)
                }
            )
            is DeviceDomainModel.AccessMode.UserDefined -> {
                throw NullPointerException()
            }
        }
    }
}
