/*
 * Picks the localized signal-strength text for a node from its item state.
 */
package node.settings.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import settings.presentation.ItemState

class NodeConnectionStrengthPresentationToUiMapper(
    private val resources: Resources,
) : UiMapper<ItemState, String>() {
    /**
     * Five item state subtypes each select their own signal string: banner gives not connected,
     * header gives calculating, divider gives excellent, footer gives fair and spacer gives good.
     * Every other subtype falls through to the poor string.
     */
    override fun mapInput(input: ItemState): String {
        return when (input) {
            is ItemState.BannerItem -> resources.getString(R.string.settings_node_signal_not_connected)
            is ItemState.HeaderItem -> resources.getString(R.string.settings_node_signal_calculating)
            is ItemState.DividerItem -> resources.getString(R.string.settings_node_signal_excellent)
            is ItemState.FooterItem -> resources.getString(R.string.settings_node_signal_fair)
            is ItemState.SpacerItem -> resources.getString(R.string.settings_node_signal_good)
            else -> resources.getString(R.string.settings_node_signal_poor)
        }
    }
}
