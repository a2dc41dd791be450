/*
 * Builds the most-active-devices history UI model for one period from a MapperInput that bundles a
 * period offset, a period type and the usage history. The period type picks both the date label (a
 * year, or a month range from start to end) and the rules that enable the left and right
 * navigation arrows. Each device usage is mapped through the device icon mapper.
 */
package app.cellular3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.lte.model.CellularDeviceNetworkConsumptionUiModel
import app.lte.model.DataUsageHistoryPeriodType
import app.lte.model.LteDeviceDataUsageHistoryUiModel
import com.plumewifi.plume.R
import lte.usage.LteDeviceDataUsageHistory

class LteActiveDevicesUiMapper(
    private val resources: Resources,
    private val lteUsageHistoryMillisToYearTimestampUiMapper: YearTimestampUiMapper,
    private val lteUsageHistoryMillisToMonthRangeTimestampUiMapper: MonthRangeTimestampUiMapper,
    private val cellularDeviceNetworkConsumptionPresentationToUiMapper: DeviceIconUiMapper
) : UiMapper<Any, Any>() {

    /**
     * periodOffset is compared against 0 and -11 below: the right arrow needs a negative offset,
     * and the default period's left arrow needs an offset of -11 or more.
     */
    data class MapperInput(
        val periodOffset: Int,
        val periodType: DataUsageHistoryPeriodType,
        val presentationModel: LteDeviceDataUsageHistory
    )

    override fun mapInput(input: Any): Any {
        val input = input as MapperInput
        val periodType = input.periodType
        val presentationModel = input.presentationModel
        return LteDeviceDataUsageHistoryUiModel(
            isLeftArrowEnabled = when (periodType) {
                // The yearly left arrow stays enabled while the formatted start year parses above
                // 2022, e.g. 2023 enables it and 2022 disables it; a non-numeric result makes
                // toInt throw.
                DataUsageHistoryPeriodType.Yearly -> {
                    lteUsageHistoryMillisToYearTimestampUiMapper.formatSafely(presentationModel.startTimeInMilliseconds)
                        .toInt() > 2022
                }
                // For example, -11 and 0 enable the left arrow, while -12 disables it.
                DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault -> input.periodOffset >= -11
            },
            isRightArrowEnabled = when (periodType) {
                DataUsageHistoryPeriodType.Yearly,
                DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault -> input.periodOffset < 0
            },
            deviceUsagesDateRange = when (periodType) {
                DataUsageHistoryPeriodType.Yearly -> lteUsageHistoryMillisToYearTimestampUiMapper.formatSafely(
                    presentationModel.startTimeInMilliseconds
                )
                // The default period's label fills the date range string with the formatted start
                // time and the formatted end time.
                DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault -> resources.getString(
                    R.string.lte_details_most_active_devices_date_range,
                    lteUsageHistoryMillisToMonthRangeTimestampUiMapper.formatSafely(presentationModel.startTimeInMilliseconds),
                    lteUsageHistoryMillisToMonthRangeTimestampUiMapper.formatSafely(presentationModel.endTimeInMilliseconds)
                )
            },
            deviceUsages = presentationModel.deviceUsages.map {
                cellularDeviceNetworkConsumptionPresentationToUiMapper.map(
                    it
                ) as CellularDeviceNetworkConsumptionUiModel
            }
        )
    }
}
