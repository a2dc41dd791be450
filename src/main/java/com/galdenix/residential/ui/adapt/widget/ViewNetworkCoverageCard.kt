/*
 * A card view that inflates its own layout, gives itself a transparent background and a set
 * elevation, and starts its NodesSummaryViewModel from init. The host supplies the subtitle text
 * and a scheduling flag through bindOptimizationDescription, which also installs a
 * NetworkCoverageClickListener given this card as its CardCommandListener. Destinations that come
 * back through showDialog are forwarded to whatever handler the host put in onNavigationCommand.
 */
package com.galdenix.residential.ui.adapt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.freeze.ui.BaseCardView2
import app.valranor.contract.ViewState
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.adapt.NodesSummaryViewModel
import app.ui.layout.NetworkCoverageClickListener
import app.ui.support.CardCommandListener
import app.valranor.contract.ErrorState
import inflation.inflateView
import app.common.navigation.PresentationDestination
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R

class ViewNetworkCoverageCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView2<ViewState, ErrorState>(context, attrs, R.attr.cardViewStyle), CardCommandListener {

    override val viewModel by viewModels<NodesSummaryViewModel>()

    /**
     * Starts as a no-op, so any destination that arrives before the host assigns a handler is
     * dropped.
     */
    var onNavigationCommand: (PresentationDestination) -> Unit = {}

    /**
     * Lazy so that findViewById runs on first access, after init has inflated the layout;
     * resolving it at construction would search before the views exist.
     */
    private val rootLazy = lazy { findViewById<View>(R.id.adapt_nodes_network_coverage_root) }
    private val optimizationDescriptionLazy = lazy { findViewById<TextView>(R.id.adapt_nodes_summary_network_coverage_subtitle) }

    init {
        inflateView(R.layout.view_networkcoverage_summary_card, true)
        setCardBackgroundColor(resolveViewThemeColor(android.R.color.transparent))
        cardElevation = resources.getDimension(R.dimen.home_subsection_card_elevation)
        // Called from init, so the view model is notified as soon as each card instance is
        // constructed.
        viewModel.onFragmentViewCreated()
    }

    /**
     * ErrorState commands are ignored by this card.
     */
    override fun navigateTo(dialogCommand: ErrorState) {}

    override fun showDialog(presentationDestination: PresentationDestination) {
        onNavigationCommand.invoke(presentationDestination)
    }

    /**
     * Each call overwrites the subtitle and replaces the root click listener with one built from
     * the latest flag, so it can be called repeatedly.
     */
    fun bindOptimizationDescription(optimizationDescription: String, enabledForScheduling: Boolean) {
        optimizationDescriptionLazy.value.text = optimizationDescription
        rootLazy.value.setOnClickListener(
            NetworkCoverageClickListener(enabledForScheduling, this)
        )
    }
}
