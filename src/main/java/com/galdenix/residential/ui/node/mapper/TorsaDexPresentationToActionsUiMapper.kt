/*
 * Turns a node capabilities value into the items of an action sheet. A locate item always comes
 * first, followed by add and buy items only when their capability flags are set. Each item's click
 * calls the matching method on torsaDexActionListener.
 */
package com.galdenix.residential.ui.node.mapper

import android.content.res.Resources
import app.actionsheet.items.ActionItem
import app.actionsheet.items.IconTextItem
import app.common.mapper2.UiMapper
import app.model.TorsaDex
import com.plumewifi.plume.R
import node.NodeCapabilitiesActionListener

class TorsaDexPresentationToActionsUiMapper(private val resources: Resources) :
    UiMapper<TorsaDex.Capabilities, List<ActionItem>>() {
    /**
     * This must be assigned before any item is clicked, because the click lambdas read it at click
     * time rather than when mapInput runs. An unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var torsaDexActionListener: NodeCapabilitiesActionListener
    override fun mapInput(input: TorsaDex.Capabilities): List<ActionItem> =
        mutableListOf<ActionItem>().apply {
            add(
                IconTextItem(
                    iconResId = R.drawable.ic_node_waves,
                    label = resources.getString(R.string.node_bottom_sheet_action_locate_pods),
                    onItemClicked = { torsaDexActionListener.locatePods() }
                )
            )
            // Example: with both flags true the list holds three items in the order locate, add,
            // buy. With only hasBuyNodeCapability true it holds locate, then buy.
            if (input.hasAddNodeCapability) {
                add(
                    IconTextItem(
                        iconResId = R.drawable.ic_add_node,
                        label = resources.getString(R.string.node_bottom_sheet_action_add_pod),
                        false,
                        onItemClicked = { torsaDexActionListener.addNode() }
                    )
                )
            }
            if (input.hasBuyNodeCapability) {
                add(
                    IconTextItem(
                        iconResId = R.drawable.ic_shopping_cart,
                        label = resources.getString(R.string.node_bottom_sheet_action_buy_pod),
                        false,
                        onItemClicked = { torsaDexActionListener.buyNode() }
                    )
                )
            }
        }
}
