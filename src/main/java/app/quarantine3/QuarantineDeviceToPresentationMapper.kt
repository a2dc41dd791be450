/*
 * Converts a quarantine response domain model into the presentation model field by field. The
 * hostname and the enable flag are copied, while the time-to-live and the creation time first pass
 * through orZero.
 */
package app.quarantine3

import androidx.fragment.app.orZero
import app.device.models.QuarantineResponseDomainModel
import app.mapping4.PresentationMapper
import quarantine3.QuarantineResponsePresentationModel

class QuarantineDeviceToPresentationMapper :
    PresentationMapper<QuarantineResponseDomainModel, QuarantineResponsePresentationModel>() {
    override fun map(input: QuarantineResponseDomainModel): QuarantineResponsePresentationModel {
        return QuarantineResponsePresentationModel(
            hostname = input.hostname,
            timeTillLiveMilliseconds = input.timeTillLiveMilliseconds.orZero(),
            createdAt = input.createdAt.orZero(),
            enableQuarantine = input.enableQuarantine
        )
    }
}
