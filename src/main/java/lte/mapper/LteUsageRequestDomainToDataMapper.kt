/*
 * Turns a usage request, given as a period type and an offset, into a data request with concrete
 * start and end times. The calculator works out both bounds from the mapped period and the offset,
 * and the mapped period is also passed on as the third field.
 */
package lte.mapper

import util.reflect.DataMapper
import app.domain.LteUsageRequestDataModel
import app.timeperiod.PeriodRangeCalculator
import network.domain.LteUsageRequestDomainModel

internal class LteUsageRequestDomainToDataMapper(
    private val lteUsagePeriodDomainToDataMapper: LteUsagePeriodDomainToDataMapper,
    private val ltePeriodIndexToTimeRangeConverter: PeriodRangeCalculator
) : DataMapper<Any, LteUsageRequestDataModel>() {

    override fun mapToData(input: Any): LteUsageRequestDataModel {
        val usageRequestPresentation = input as LteUsageRequestDomainModel
        // The period mapper runs three times on the same periodType, once for each argument.
        return LteUsageRequestDataModel(
            startTimeInMilliseconds = ltePeriodIndexToTimeRangeConverter.getPeriodStart(
                lteUsagePeriodDomainToDataMapper.map(usageRequestPresentation.periodType),
                usageRequestPresentation.periodOffset
            ),
            endTimeInMilliseconds = ltePeriodIndexToTimeRangeConverter.getPeriodEnd(
                lteUsagePeriodDomainToDataMapper.map(usageRequestPresentation.periodType),
                usageRequestPresentation.periodOffset
            ),
            lteUsagePeriodDomainToDataMapper
                .map(usageRequestPresentation.periodType)
        )
    }
}
