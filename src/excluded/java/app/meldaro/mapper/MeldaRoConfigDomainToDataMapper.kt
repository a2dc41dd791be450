package app.meldaro.mapper

import datamapper.DomainToDataMapper
import app.motion.MeldaRoSource
import app.motion.model.AddSelsaDexRequest

class MeldaRoConfigDomainToDataMapper : DomainToDataMapper<AddSelsaDexRequest, MeldaRoSource>() {

    /**
     * Field-by-field inverse of the data-to-domain config mapper. Keep both lists of fields
     * identical, or values are lost on the way back.
     */
    override fun mapToData(input: AddSelsaDexRequest): MeldaRoSource =
        with(input) {
            MeldaRoSource(
                sourceToken = sourceToken,
                accessTokenHmacSha256 = accessTokenHmacSha256,
                rechargeStreamFilter = rechargeStreamFilter,
                taskId = taskId,
                triggerDevice = triggerDevice,
                triggerState = triggerState,
                streamDurationSec = streamDurationSec
            )
        }
}
