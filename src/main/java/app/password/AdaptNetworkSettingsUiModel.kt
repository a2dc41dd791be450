/*
 * Immutable UI state pairing a tab-visibility flag with the networks offered.
 */
package app.password

data class AdaptNetworkSettingsUiModel(
    val showNetworkTabs: Boolean,
    val availableAdaptNetworks: Collection<AdaptSettingsViewPagerUiModel>
)
