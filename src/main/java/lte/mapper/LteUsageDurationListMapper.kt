package lte.mapper

import mapper.DomainMapper
import app.domain.LteDailyUsageDataModel
import network.domain.LteDailyUsageDomainModel

/**
 * Maps the [LteDailyUsageDataModel] to [LteDailyUsageDomainModel] model.
 * @property lteUsageDurationDataToDomainMapper The [LteDataUsageSampleDataToDomainMapper] class that
 * maps each use of the LTE connection.
 */
class LteUsageDurationListMapper(
    private val lteUsageDurationDataToDomainMapper: LteDataUsageSampleDataToDomainMapper
): DomainMapper<LteDailyUsageDataModel, LteDailyUsageDomainModel>() {

    /**
     * The date is passed through unchanged, and each duration is mapped in its original order.
     */
    override fun map(input: LteDailyUsageDataModel): LteDailyUsageDomainModel {
        val usageDateInMilliseconds = input.usageDateInMilliseconds
        // An empty duration list yields an empty list, not an error.
        val usageDurations = input.usageDurations.map(lteUsageDurationDataToDomainMapper::map)
        return LteDailyUsageDomainModel(
            usageDateInMilliseconds = usageDateInMilliseconds,
            usageDuration = usageDurations
        )
    }
}
