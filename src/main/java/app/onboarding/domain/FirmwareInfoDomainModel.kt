/*
 * Sums up firmware with an upgrade-recommended flag, an overall access state and node state
 * holders.
 */
package app.onboarding.domain

data class FirmwareInfoDomainModel(
    val upgradeRecommended: Boolean,
    val summaryState: AccessType,
    val nodes: List<StateHolder>
)
