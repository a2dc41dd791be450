package quarantine

import app.device.models.QuarantineResponseDomainModel
import app.quarantine.QuarantineResponseDataModel
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import mapper.DomainMapper

/**
 * Maps one suspicious host of a quarantined device to its domain model; the creation time becomes
 * epoch milliseconds (UTC).
 */
class QuarantineResponseDataToDomainMapper : DomainMapper<QuarantineResponseDataModel, QuarantineResponseDomainModel>() {

    override fun map(input: QuarantineResponseDataModel): QuarantineResponseDomainModel =
        QuarantineResponseDomainModel(
            hostname = input.hostname,
            timeTillLiveMilliseconds = input.timeTillLiveMilliseconds,
            createdAt = input.createdAt?.toInstant(TimeZone.UTC)?.toEpochMilliseconds(),
            enableQuarantine = input.enableQuarantine
        )
}
