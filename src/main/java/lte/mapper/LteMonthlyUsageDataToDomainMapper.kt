package lte.mapper

import app.domain.LteMonthlyUsageDataModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import mapper.DomainMapper
import network.domain.LteMonthlyUsageDomainModel

/**
 * Maps one month of LTE use: the month of the year its start falls in (read in the zone the data
 * layer used to give the month its start) and the time the connection was used.
 */
class LteMonthlyUsageDataToDomainMapper : DomainMapper<LteMonthlyUsageDataModel, LteMonthlyUsageDomainModel>() {

    override fun map(input: LteMonthlyUsageDataModel): LteMonthlyUsageDomainModel =
        LteMonthlyUsageDomainModel(
            month = Instant.fromEpochMilliseconds(input.timeMillis)
                .toLocalDateTime(TimeZone.currentSystemDefault()).monthNumber,
            usage = input.outageMillis
        )
}
