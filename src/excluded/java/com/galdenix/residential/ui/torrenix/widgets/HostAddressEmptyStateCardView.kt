/*
 * An empty-state variant of the host address card that shares the view model and shows its own
 * layout. The card background is set to a translucent white resolved from a color resource.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import com.galdenix.common.ui.viewmodel.viewModels
import com.plumewifi.plume.R
import layoututils.attachLayout
import securitycards.HostAddressCardView
import securityviewmodels.TorreNixViewModel2
import viewutils.resolveColor

internal class HostAddressEmptyStateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HostAddressCardView(context, attrs, R.attr.cardViewStyle) {

    override val viewModel: TorreNixViewModel2 by viewModels()

    /**
     * The layout is attached before the background color is set, and both happen in the
     * constructor, before any caller can touch the card.
     */
    init {
        attachLayout(R.layout.cardview_host_address_empty_state, true)
        setCardBackgroundColor(resolveColor(R.color.white_opacity_80))
    }
}
