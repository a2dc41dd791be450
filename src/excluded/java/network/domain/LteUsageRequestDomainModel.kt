package network.domain

/**
 * The offset counts periods of the given type.
 */
internal data class LteUsageRequestDomainModel(
    val periodOffset: Int,
    val periodType: LteUsagePeriodType
)
