/*
 * Builds the last-30-days usage card from a period offset and the usage presentation model. The
 * date range, the total and each daily usage go to three separate mappers. The daily list keeps
 * only each mapped entry's usageDuration.
 */
package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.LteLast30DaysNetworkUsageUiModel
import lte.usage.LteLast30DaysUsage

class LteUsageOverviewMapper(
    private val networkUsageRangePresentationToUiMapper: MostActiveDevicesDateRangeUiMapper,
    private val lteDailyUsagePresentationToUiMapper: LteUsageHistoryUiMapper,
    private val lteTotalUsagePresentationToUiMapper: TotalUsageDurationUiMapper,
) : UiMapper<LteUsageOverviewMapper.MapperInput, LteLast30DaysNetworkUsageUiModel>() {

    override fun mapInput(input: MapperInput): LteLast30DaysNetworkUsageUiModel = input.run {
        // The offset counts periods back from 0: at 0 only the left arrow is on, at -5 both are
        // on, and at -12 only the right arrow is on, so paging stops twelve periods back.
        LteLast30DaysNetworkUsageUiModel(
            isLeftArrowEnabled = periodOffset >= -11,
            isRightArrowEnabled = periodOffset < 0,
            networkUsageRange = networkUsageRangePresentationToUiMapper.map(presentationModel.last30DaysRange),
            totalNetworkUsage = lteTotalUsagePresentationToUiMapper.formatSafely(presentationModel.totalUsageInMilliseconds),
            last30DaysNetworkUsageHistory = presentationModel.dailyUsages.map(lteDailyUsagePresentationToUiMapper::map).map { it.usageDuration }
        )
    }

    data class MapperInput(
        val periodOffset: Int,
        val presentationModel: LteLast30DaysUsage,
    )
}
