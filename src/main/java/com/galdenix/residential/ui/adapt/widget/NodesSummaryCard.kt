/*
 * Shows a card that summarizes a network's gateway and node lists, with a title, a description and
 * an empty-state label. Construction inflates the layout, wires the gateway list and menu icon,
 * and calls the view model's onViewCreated; the node grid gets its layout manager and adapter only
 * when attached to a window. Each NodesSummaryViewState passed to setNodeSummary is mapped into a
 * UI model that drives the texts, group visibility, both adapters' lists and the tap handlers.
 * Navigation requests from the base card are forwarded to the onNavigationCommand callback.
 */
package com.galdenix.residential.ui.adapt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.NetworkOption
import app.valranor.contract.ErrorState
import app.color.resolveViewThemeColor
import app.common.navigation.PresentationDestination
import app.device.events.DeviceSelectionCleared
import app.nodedetails.NodeDetailsCardEvent
import app.presentation.mapping.GatewaySummaryUiMapper
import app.freeze.ui.BaseCardView2
import app.valranor.contract.ViewState
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.adapt.NodesSummaryViewModel
import app.ui.navigation.CardClickListener
import app.ui.support.CardCommandListener
import inflation.inflateView
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.residential.ui.adapt.adapter.AdaptNodesSummaryGatewayAdapter
import com.galdenix.residential.ui.adapt.adapter.AdaptNodesSummaryNodeAdapter
import com.plumewifi.plume.R
import nodes.summary.NodesSummaryViewState

class NodesSummaryCard @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : BaseCardView2<ViewState, ErrorState>(context, attributeSet, R.attr.cardViewStyle), CardCommandListener {

    override val viewModel by viewModels<NodesSummaryViewModel>()

    /**
     * Kotlin throws UninitializedPropertyAccessException if any of these three is read before it
     * is assigned.
     */
    lateinit var adaptNodesSummaryGatewayAdapter: AdaptNodesSummaryGatewayAdapter
    lateinit var adaptNodesSummaryNodeAdapter: AdaptNodesSummaryNodeAdapter
    lateinit var nodesSummaryUiModelMapper: GatewaySummaryUiMapper

    /**
     * Each lookup runs on first access, so it needs the layout that inflateView in init adds.
     */
    private val nodesSummaryTitle by lazy { findViewById<TextView>(R.id.adapt_nodes_summary_title) }
    private val nodesSummaryDescription by lazy { findViewById<TextView>(R.id.adapt_nodes_summary_subtitle) }
    private val gatewayList by lazy { findViewById<RecyclerView>(R.id.adapt_nodes_summary_gateway_list_view) }
    private val nodeList by lazy { findViewById<RecyclerView>(R.id.adapt_nodes_summary_node_list_view) }
    private val menuIcon by lazy { findViewById<View>(R.id.adapt_nodes_summary_menu_icon) }
    private val nodeSummaryEmptyLabel by lazy { findViewById<TextView>(R.id.adapt_nodes_summary_card_empty_view) }
    private val gatewayListGroup by lazy { findViewById<Group>(R.id.adapt_nodes_summary_gateway_list_group) }
    private val nodeListGroup by lazy { findViewById<Group>(R.id.adapt_nodes_summary_node_list_group) }
    private val summaryCardGroup by lazy { findViewById<Group>(R.id.adapt_nodes_summary_card_group) }

    /**
     * The default does nothing, so navigation is dropped until a host assigns a handler.
     */
    var onNavigationCommand: (PresentationDestination) -> Unit = {}

    init {
        // Inflation comes first because every lazy view lookup below searches the inflated
        // children.
        inflateView(R.layout.view_adapt_nodes_summary_card, true)
        cardElevation = resources.getDimension(R.dimen.home_subsection_card_elevation)
        setCardBackgroundColor(resolveViewThemeColor(android.R.color.transparent))
        gatewayList.adapter = adaptNodesSummaryGatewayAdapter
        menuIcon.setOnClickListener(CardClickListener(this, 3))

        // With no item animator, resubmitted lists update without change animations.
        gatewayList.itemAnimator = null
        setCardListener(listener = this as CardCommandListener)

        viewModel.onViewCreated()
    }

    /**
     * This runs on every setNodeSummary call, so a change of mode replaces the handlers set by the
     * previous state.
     */
    private fun setClickListeners(isBasicMode: Boolean) {
        if (isBasicMode) {
            // Basic mode ignores the tapped node id, reports no analytics and only clears the
            // device selection.
            adaptNodesSummaryGatewayAdapter.onGatewayClicked = {
                sendEventToParentFragment(DeviceSelectionCleared)
            }
            adaptNodesSummaryNodeAdapter.onNodeClicked = {
                sendEventToParentFragment(DeviceSelectionCleared)
            }
        } else {
            // Outside basic mode, a tap reports whether a gateway or a pod was chosen, then asks
            // the parent to open that node's details.
            adaptNodesSummaryGatewayAdapter.onGatewayClicked = { nodeId ->
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Network.Summary.OptionTapped(NetworkOption.GatewayOption.INSTANCE)
                )
                sendEventToParentFragment(NodeDetailsCardEvent(nodeId))
            }
            adaptNodesSummaryNodeAdapter.onNodeClicked = { nodeId ->
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Network.Summary.OptionTapped(NetworkOption.PodsOption.INSTANCE)
                )
                sendEventToParentFragment(NodeDetailsCardEvent(nodeId))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(nodeList) {
            // Fit as many grid columns as the screen width allows
            val itemWidth = resources.getDimensionPixelSize(R.dimen.node_grid_item_width)
            val screenWidth = resources.displayMetrics.widthPixels
            // Integer division drops the remainder: a 1080 px screen with 320 px items gives 3
            // columns.
            val columns = screenWidth / itemWidth
            // If an item is wider than the screen, columns is 0, and GridLayoutManager rejects a
            // span count below 1, so the layout manager is left unchanged.
            if (columns > 0) {
                layoutManager = GridLayoutManager(context, columns)
            }
            adapter = adaptNodesSummaryNodeAdapter
            itemAnimator = null
        }
    }

    /**
     * Error-state navigation is ignored on this card.
     */
    override fun navigateTo(dialogCommand: ErrorState) {
        //no-op
    }

    fun navigate(presentationDestination: PresentationDestination) {
        onNavigationCommand(presentationDestination)
    }

    /**
     * Dialog requests go through the same callback as navigation.
     */
    override fun showDialog(presentationDestination: PresentationDestination) = navigate(presentationDestination)

    fun setNodeSummary(viewState: NodesSummaryViewState) {
        // The mapper turns the raw summary into display text, visibility flags and the gateway and
        // node lists.
        val uiModel = nodesSummaryUiModelMapper.map(viewState.nodesSummary)
        nodesSummaryTitle.text = uiModel.title
        nodesSummaryDescription.text = uiModel.description
        gatewayListGroup.visibility = if (uiModel.showGatewayNodes) View.VISIBLE else View.GONE
        nodeListGroup.visibility = if (uiModel.showNodes) View.VISIBLE else View.GONE
        adaptNodesSummaryGatewayAdapter.submitList(uiModel.gatewayNodes)
        adaptNodesSummaryNodeAdapter.submitList(uiModel.nodes)

        // When neither list is shown, the card group is hidden and the empty label appears.
        // Otherwise the label is INVISIBLE rather than GONE, so it still takes up its space in the
        // layout.
        val showCardGroup = uiModel.showNodes || uiModel.showGatewayNodes
        summaryCardGroup.visibility = if (showCardGroup) View.VISIBLE else View.GONE
        nodeSummaryEmptyLabel.visibility = if (!showCardGroup) View.VISIBLE else View.INVISIBLE
        setClickListeners(isBasicMode = viewState.isBasicMode)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
