/*
 * A card that shows a node summary and a network coverage card, fed by a NodesSummaryViewModel
 * obtained through the viewModels delegate. Each rendered state is cast to NodesSummaryViewState
 * and mapped with the injected mapper into a UI model. That model drives the coverage card's
 * optimisation subtitle and visibility. The mapper must be assigned before the first render.
 */
package com.galdenix.residential.ui.adapt.tabcontainer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.card.NodeSummaryCard
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.adapt.NodesSummaryViewModel
import com.galdenix.residential.ui.adapt.widget.NodesSummaryCard
import com.galdenix.residential.ui.adapt.widget.ViewNetworkCoverageCard
import com.galdenix.timeformat.ui.LocalizedTimeFormatter
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import inflation.inflateView
import app.presentation.mapping.GatewaySummaryUiMapper
import nodes.summary.NodesSummaryViewState
import kotlin.jvm.JvmOverloads

class NodeSummaryCardContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : NodeSummaryCard<ViewState, ErrorState>(
    context,
    attributeSet,
    R.attr.cardViewStyle
) {

    override val viewModel by viewModels<NodesSummaryViewModel>()

    private val nodesSummaryCard by lazy { findViewById<NodesSummaryCard>(R.id.adapt_nodes_summary_card) }

    private val viewNetworkCoverageCard by lazy { findViewById<ViewNetworkCoverageCard>(R.id.adapt_nodes_vew_network_coverage_card) }

    /**
     * Must be set before renderViewState runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nodesSummaryUiModelMapper: GatewaySummaryUiMapper

    init {
        this.inflateView(R.layout.network_summary_card_container_view, true)
        // Resource id 0 clears the background that the card style would otherwise draw behind the
        // inner cards.
        setBackgroundResource(0)
    }

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState subtype causes a ClassCastException here; after the cast, viewState
        // is smart-cast for the rest of the method.
        viewState as NodesSummaryViewState

        val nodesSummaryUiModel = nodesSummaryUiModelMapper.map(viewState.nodesSummary)
        nodesSummaryCard.setNodeSummary(viewState)
        viewNetworkCoverageCard.bindOptimizationDescription(
            if (nodesSummaryUiModel.lastNetworkOptimizationTime.timestamp > 0) {
                resources.getString(
                    R.string.adapt_nodes_summary_network_coverage_subtitle,
                    LocalizedTimeFormatter.DateTimeOrTimeFormatter(
                        false
                    ).format(nodesSummaryUiModel.lastNetworkOptimizationTime)
                )
            } else {
                ""
            },
            viewState.isBasicMode
        )

        // Hidden unless the mapped model shows gateway nodes or nodes; with both false the
        // coverage card takes no space.
        viewNetworkCoverageCard.visibility =
            if (nodesSummaryUiModel.showGatewayNodes || nodesSummaryUiModel.showNodes) View.VISIBLE else View.GONE
    }
}
