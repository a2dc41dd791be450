package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.LteLast30DaysNetworkUsageUiModel
import lte.usage.LteLast30DaysUsage

class LteUsageOverviewMapper(
    private val networkUsageRangePresentationToUiMapper: MostActiveDevicesDateRangeUiMapper,
    private val lteDailyUsagePresentationToUiMapper: LteUsageHistoryUiMapper,
    private val lteTotalUsagePresentationToUiMapper: TotalUsageDurationUiMapper,
) : UiMapper<LteUsageOverviewMapper.MapperInput, LteLast30DaysNetworkUsageUiModel> {

    /**
     * Offsets count back from the current period, 0 being the latest and negative values older.
     * Next stays available while the offset is -11 or greater, so up to twelve pages back can
     * still step forward.
     */
    override fun mapInput(input: MapperInput): LteLast30DaysNetworkUsageUiModel = input.run {
        LteLast30DaysNetworkUsageUiModel(
            isNextAvailable = periodOffset >= -11,
            isPreviousAvailable = periodOffset < 0,
            date = networkUsageRangePresentationToUiMapper.map(presentationModel.last30DaysRange),
            usageInTime = lteTotalUsagePresentationToUiMapper.formatSafely(presentationModel.totalUsageInMilliseconds),
            dailyUsages = presentationModel.dailyUsages.map(lteDailyUsagePresentationToUiMapper::map).map { it.usageDuration }
        )
    }

    data class MapperInput(
        val periodOffset: Int,
        val presentationModel: LteLast30DaysUsage,
    )
}
