/*
 * Builds the presentation-layer LteUsageRequest from the UI request. It copies the period offset
 * unchanged and converts the period type through UsagePeriodUiToPresentationMapper.
 */
package app.cellular3

import app.mapping4.PresentationMapper
import app.lte.model.LteUsageRequestUiModel
import lte.usage.LteUsageRequest

class UsagePeriodPresentationToUiMapper(
    private val lteUsagePeriodUiToPresentationMapper: UsagePeriodUiToPresentationMapper
) : PresentationMapper<LteUsageRequestUiModel, LteUsageRequest>() {

    override fun map(input: LteUsageRequestUiModel): LteUsageRequest = LteUsageRequest(
        periodOffset = input.periodOffset,
        periodType = lteUsagePeriodUiToPresentationMapper.map(input.periodType)
    )
}
