package app.cellular3

import app.domain.base.PresentationMapper
import app.lte.model.LteUsageRequestUiModel
import lte.usage.LteUsageRequest

class UsagePeriodPresentationToUiMapper(
    private val lteUsagePeriodUiToPresentationMapper: UsagePeriodUiToPresentationMapper
) : PresentationMapper<LteUsageRequestUiModel, LteUsageRequest> {

    /**
     * The offset passes through unchanged; only the period type is converted.
     */
    override fun mapInternal(input: LteUsageRequestUiModel): LteUsageRequest = LteUsageRequest(
        offset = input.periodOffset,
        period = lteUsagePeriodUiToPresentationMapper.map(input.periodType)
    )
}
