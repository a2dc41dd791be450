/*
 * Decides which network tabs the adapt settings screen shows for a protocol state. First gives
 * cable and LTE tabs, Second only cable and Third none, while any other state throws
 * NoWhenBranchMatchedException. The tab row is shown only when more than one network is available.
 */
package expiration

import app.common.mapper2.UiMapper
import app.password.AdaptNetworkSettingsUiModel
import app.password.AdaptSettingsViewPagerUiModel
import app.state3.ProtocolState
import com.galdenix.residential.ui.settings.adapt.AdaptNetwork
import com.plumewifi.plume.R

class AdaptNetworkTabsMapper : UiMapper<ProtocolState, AdaptNetworkSettingsUiModel>() {
    override fun mapInput(input: ProtocolState): AdaptNetworkSettingsUiModel {
        // Cable is the first tab in both non-empty lists.
        val adaptNetwork = AdaptNetwork.CABLE_NETWORK
        val mappedList =
            when (input) {
                ProtocolState.Third.INSTANCE -> null
                ProtocolState.First.INSTANCE -> listOf(
                    AdaptSettingsViewPagerUiModel(
                        tabTitle = R.string.adapt_settings_tab_cable_title,
                        adaptNetwork = adaptNetwork
                    ),
                    AdaptSettingsViewPagerUiModel(
                        tabTitle = R.string.adapt_settings_tab_lte_title,
                        adaptNetwork = AdaptNetwork.LTE_NETWORK
                    )
                )
                ProtocolState.Second.INSTANCE -> listOf(
                    AdaptSettingsViewPagerUiModel(
                        tabTitle = R.string.adapt_settings_tab_cable_title,
                        adaptNetwork = adaptNetwork
                    )
                )
                else -> throw NoWhenBranchMatchedException()
            }
        // Third yields null, which becomes an empty list here, so showNetworkTabs is false and no
        // networks are listed. Second gives size 1, which is also false.
        val orEmpty = mappedList.orEmpty()
        return AdaptNetworkSettingsUiModel(
            showNetworkTabs = orEmpty.size > 1,
            availableAdaptNetworks = orEmpty
        )
    }
}
