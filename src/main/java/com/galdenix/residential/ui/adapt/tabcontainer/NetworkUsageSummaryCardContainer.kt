/*
 * Shows network usage per internet provider as a swipeable pager of cards above a horizontal tab
 * row, and keeps the two in step. renderViewState maps the view model's provider list to
 * GatewayState items and feeds the same list to both adapters, so tab index and page index match.
 * Tab clicks move the pager, page changes go to NetworkUsageTabListener, and tab selection reports
 * an analytics event. The layout is inflated in init before any lazy view lookup, and the mapper
 * and both adapters must be assigned before a view state is rendered.
 */
package com.galdenix.residential.ui.adapt.tabcontainer

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.ConnectionType
import analytics.AnalyticsEvent.HomeEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.residential.presentation.adapt.tabcontainer.NetworkUsageSummaryViewModel
import com.galdenix.residential.ui.adapt.tabcontainer.adapter.NetworkUsageCardsContainerAdapter
import com.galdenix.residential.ui.adapt.tabcontainer.adapter.NetworkUsageTabsContainerAdapter
import com.plumewifi.plume.R
import app.ui.card.NetworkUsageSummaryCard
import app.ui.card.NetworkUsageTabListener
import app.nodes.summary.GatewayState
import inflation.inflateView
import app.presentation.mapping.NetworkUsageUiMapper
import network.usage.NetworkProvider
import network.usage.NetworkUsageSummaryViewState as NetworkUsageViewState
import app.ui.view2.setupPager
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

internal class NetworkUsageSummaryCardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    NetworkUsageSummaryCard<NetworkUsageViewState, ErrorState>(context, attrs, R.attr.cardViewStyle) {
    override val viewModel by viewModels<NetworkUsageSummaryViewModel>()

    lateinit var networkUsageCardsContainerAdapter: NetworkUsageCardsContainerAdapter

    lateinit var networkUsageTabsContainerAdapter: NetworkUsageTabsContainerAdapter

    lateinit var internetServicePresentationToUiMapper: NetworkUsageUiMapper

    private val cardsContainerViewpager: ViewPager2 by lazy {
        findViewById<ViewPager2>(R.id.network_usage_cards_viewpager)
    }

    private val tabsContainerRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.tabs_container_recycler_view)
    }

    /**
     * The last provider list rendered, compared by equality so that an unchanged list does not
     * rebuild adapters or reset the selected page.
     */
    private var internetServices : List<NetworkProvider> = listOf()

    companion object {
        // Page and tab index of the ISP connection.
        private const val DEFAULT_INDEX = 0
    }


    init {
        // Must run before the lazy lookups below, which search this view's children.
        inflateView(R.layout.network_usage_card_container_view, true)
        setBackgroundResource(0)
        tabsContainerRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // No item animator, so tab selection changes are not animated when rows rebind.
            itemAnimator = null
            setHasFixedSize(true)
        }
        // The ISP connection is the first page, the LTE connection the second one
        networkUsageTabsContainerAdapter.itemClickListener = { internetServiceUiModel: GatewayState ->
            if (internetServiceUiModel is GatewayState.IspGatewayState) {
                cardsContainerViewpager.currentItem = DEFAULT_INDEX
                networkUsageTabsContainerAdapter.selectTab(DEFAULT_INDEX)
            } else if (internetServiceUiModel is GatewayState.LteGatewayState) {
                cardsContainerViewpager.currentItem = 1
                networkUsageTabsContainerAdapter.selectTab(1)
            }
        }
        // Keeps the tab row following swipes; tab clicks cover the other direction.
        cardsContainerViewpager.registerOnPageChangeCallback(
            NetworkUsageTabListener(this)
        )

        // Page spacing comes from dimension resources: the next page's visible peek and the
        // current page's vertical and horizontal margins.
        cardsContainerViewpager.setupPager(
            resources.getDimension(R.dimen.viewpager_next_item_visible),
            resources.getDimension(R.dimen.viewpager_current_item_vertical_margin),
            resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        )
        viewModel.onViewInit()
        tabsContainerRecyclerView.adapter = networkUsageTabsContainerAdapter
        cardsContainerViewpager.adapter = networkUsageCardsContainerAdapter
        // The index is read from the tab adapter's items, which renderViewState fills with the
        // same list as the pager.
        networkUsageTabsContainerAdapter.onTabSelected = { index ->
            val item: GatewayState = networkUsageTabsContainerAdapter.items[index]
            reportTabAnalytics(item)
        }
    }

    override fun renderViewState(viewState: NetworkUsageViewState) {
        val state = viewState as NetworkUsageViewState
        // The tab row appears only with two or more providers; one provider leaves just its card.
        tabsContainerRecyclerView.isVisible = state.networkServiceProviders.size > 1
        if (internetServices != state.networkServiceProviders) {
            internetServices = state.networkServiceProviders
            val uiState =
                state.networkServiceProviders.map(internetServicePresentationToUiMapper::map)
            networkUsageTabsContainerAdapter.setItems(uiState)
            networkUsageCardsContainerAdapter.submitList(uiState)

            // With a single provider there is no tab to pick, so the analytics event is reported
            // here instead.
            if (uiState.size == 1) {
                reportTabAnalytics(uiState.first())
            } else if (uiState.size > 1) {
                // indexOfFirst gives -1 when no gateway is active and this becomes 0; for [ISP
                // inactive, LTE active] the result is 1.
                val currentItem = uiState.indexOfFirst(GatewayState::isActive).coerceAtLeast(0)
                networkUsageTabsContainerAdapter.selectTab(currentItem)
                // Passing false jumps to the page without a smooth scroll.
                cardsContainerViewpager.setCurrentItem(currentItem, false)
            }
        }
    }

    fun reportTabAnalytics(item: GatewayState) {
        // Any state that is not the ISP state is reported as an LTE connection.
        val connectionType = if (item is GatewayState.IspGatewayState) {
            ConnectionType.IspConnection.INSTANCE
        } else {
            ConnectionType.LteConnection.INSTANCE
        }
        globalAnalyticsReporter().report(HomeEvent.HomeAdaptTapEvent.Connection(
            connectionType))
    }
}
