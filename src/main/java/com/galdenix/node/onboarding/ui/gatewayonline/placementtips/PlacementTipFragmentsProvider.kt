/*
 * Builds the ordered list of placement-tip pages. The intro page from ViewTipsFragment always
 * comes first. FASTER_CORE and PLUGGED_IN_NODE then get their interactive pages, in that fixed
 * order, when present. Every remaining tip becomes a StaticPlacementTipFragment in the
 * collection's iteration order.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.content.Context
import androidx.fragment.app.Fragment
import placement.PlacementTip

class PlacementTipFragmentsProvider(private val context: Context) {

    fun createTipsFragment(
        placementTips: Collection<PlacementTip>,
        primaryTipButtonAction: () -> Unit
    ): List<Fragment> {
        return mutableListOf<Fragment>().apply {
            // The copy tracks which tips still need a static page without changing the caller's
            // collection; remove drops only one occurrence, so a duplicated special tip also gets
            // a static page.
            val tips = placementTips.toMutableList()

            // The wrapping lambda calls primaryTipButtonAction only when the intro button fires,
            // not while the list is built.
            add(ViewTipsFragment.newInstance(buttonAction = { primaryTipButtonAction() }))

            if (placementTips.contains(PlacementTip.FASTER_CORE)) {
                add(FasterCorePlacementTipFragment())
                tips.remove(PlacementTip.FASTER_CORE)
            }

            if (placementTips.contains(PlacementTip.PLUGGED_IN_NODE)) {
                add(PlugInPlacementTipFragment())
                tips.remove(PlacementTip.PLUGGED_IN_NODE)
            }

            // Example: a collection of {PLUGGED_IN_NODE, X} yields [intro,
            // PlugInPlacementTipFragment, static page for X].
            tips.forEach { tips ->
                add(
                    StaticPlacementTipFragment.newInstance(
                        title = context.getString(tips.titleResourceId),
                        description = context.getString(tips.descriptionResourceId),
                        imageResourceId = tips.imageResourceId
                    )
                )
            }
        }
    }
}
