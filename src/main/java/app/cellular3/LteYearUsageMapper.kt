/*
 * Builds the yearly usage card from a period offset and last year's usage. The year is turned into
 * milliseconds, formatted by YearTimestampUiMapper and parsed back to an Int for both the arrow
 * check and the label. The yearly total goes through UsageMillisecondsToTextUiMapper, and the
 * monthly durations go to the graph mapper.
 */
package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.LteLastYearUsageUiModel
import lte.usage.LteLastYearUsage
import lte.usage.LteUsageYear as UsageYearValue

class LteYearUsageMapper(
    private val usageMillisecondsPresentationToUsageDetailsTextUiMapper: UsageMillisecondsToTextUiMapper,
    private val lteUsageHistoryMillisToYearTimestampUiMapper: YearTimestampUiMapper,
    private val lteLastYearUsageHistoryToGraphModelConverter: LteYearGraphMapper,
) : UiMapper<LteYearUsageMapper.MapperInput, LteLastYearUsageUiModel>() {
    override fun mapInput(input: MapperInput): LteLastYearUsageUiModel = input.run {
        // toMillis is called on the year before the Empty case below is checked, so an Empty year
        // is formatted here as well.
        val yearInMilliseconds = lteLastYearUsage.usageYear.toMillis()
        // toInt throws NumberFormatException unless the formatted text is a plain integer.
        val presentationYear = lteUsageHistoryMillisToYearTimestampUiMapper.formatSafely(yearInMilliseconds).toInt()
        // The left arrow is on only for years after 2022: 2023 enables it, 2022 does not. The
        // right arrow is on for any negative offset.
        LteLastYearUsageUiModel(
            isLeftArrowEnabled = presentationYear > 2022,
            isRightArrowEnabled = periodOffset < 0,
            usageYear = when (val usageYear = lteLastYearUsage.usageYear) {
                // An Empty year shows no label, while a Year is formatted and passed through toInt
                // again before being put into the string.
                UsageYearValue.Empty -> ""
                is UsageYearValue.Year ->
                    "${lteUsageHistoryMillisToYearTimestampUiMapper.formatSafely(usageYear.toMillis()).toInt()}"
            },
            totalUsagePerYear = usageMillisecondsPresentationToUsageDetailsTextUiMapper.map(lteLastYearUsage.totalUsageInMilliseconds),
            yearUsage = lteLastYearUsageHistoryToGraphModelConverter.map(lteLastYearUsage.monthlyUsages.map { it.usageDuration })
        )
    }

    data class MapperInput(
        val periodOffset: Int,
        val lteLastYearUsage: LteLastYearUsage,
    )
}
