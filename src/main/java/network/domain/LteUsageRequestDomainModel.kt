/*
 * LTE usage request made of a period offset and a period type.
 */
package network.domain

data class LteUsageRequestDomainModel(
    val periodOffset: Int,
    val periodType: NetworkSpeedHistoryRequest
)
