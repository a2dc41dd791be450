package app.lte.presentation

import mapper.DomainMapper
import lte.usage.LteUsageRequest
import network.domain.LteUsageRequestDomainModel

class LteUsagePeriodToDomainMapper(
    private val lteUsagePeriodPresentationToDomainMapper: LteUsageTypeMapper
) : DomainMapper<LteUsageRequest, LteUsageRequestDomainModel>() {

    /**
     * periodOffset is passed unchanged; only the period type is converted.
     */
    override fun map(input: LteUsageRequest): LteUsageRequestDomainModel {
        return LteUsageRequestDomainModel(
            periodOffset = input.periodOffset,
            periodType = lteUsagePeriodPresentationToDomainMapper.toDomain(input.periodType)
        )
    }
}
