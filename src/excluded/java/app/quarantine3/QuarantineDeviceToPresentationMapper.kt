package app.quarantine3

import androidx.fragment.app.u0_2
import app.device.models.QuarantineResponseDomainModel
import app.mapping4.PresentationMapper
import quarantine3.QuarantineResponsePresentationModel

class QuarantineDeviceToPresentationMapper :
    PresentationMapper<QuarantineResponseDomainModel, QuarantineResponsePresentationModel>() {
    /**
     * Maps one domain entry to one presentation row, copying hostname and the enable flag as they
     * are.
     */
    override fun map(input: QuarantineResponseDomainModel): QuarantineResponsePresentationModel {
        return QuarantineResponsePresentationModel(
            hostname = input.hostname,
            timeTillLive = u0_2.m(input.timeTillLiveMilliseconds),
            createdAt = u0_2.m(input.createdAt),
            enableQuarantine = input.enableQuarantine
        )
    }
}
