/*
 * Holds one pager tab: an integer title and its AdaptNetwork.
 */
package app.password

import com.galdenix.residential.ui.settings.adapt.AdaptNetwork

data class AdaptSettingsViewPagerUiModel(
    val tabTitle: Int,
    val adaptNetwork: AdaptNetwork
)
