/*
 * Supplies a RecyclerView with one usage card per GatewayState. Each item is mapped to a
 * NetworkUsageCardType, and that type's ordinal becomes the view type. onCreateViewHolder turns
 * the ordinal back into an ISP or LTE holder, and both holders get cardEventListener. That
 * listener must be set before the first holder is created. Binding is empty, so this adapter never
 * passes item data to the holders.
 */
package com.galdenix.residential.ui.adapt.tabcontainer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cards.CellularNetworkUsageCardViewHolder
import app.cards.SolmeLioUsageCardViewHolder
import app.presentation.mapping.InternetServiceUiModelToViewTypeMapper
import event.EventReceiver
import app.nodes.summary.GatewayState
import app.common.navigation.PresentationDestination
import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard

class NetworkUsageCardsContainerAdapter(
    private val internetServiceUiModelToViewTypeMapper: InternetServiceUiModelToViewTypeMapper,
) : ListAdapter<GatewayState, RecyclerView.ViewHolder>(NetworkUsageDiffCallbacks.diffCallback) {

    enum class NetworkUsageCardType {
        ISP,
        LTE
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * happens in onCreateViewHolder.
     */
    lateinit var cardEventListener: EventReceiver

    /** The home's navigation, handed on to the ISP card. */
    var onNavigationCommand: (PresentationDestination) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        return internetServiceUiModelToViewTypeMapper.map(getItem(position)).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The lambda held at creation time is stored on the card, so later reassignments of
            // onNavigationCommand don't reach cards already built.
            NetworkUsageCardType.ISP.ordinal -> SolmeLioUsageCardViewHolder(
                parent.context,
                cardEventListener
            ).also { (it.itemView as SolmeLioUsageSummaryCard).onNavigationCommand = onNavigationCommand }
            NetworkUsageCardType.LTE.ordinal -> CellularNetworkUsageCardViewHolder(
                parent.context,
                cardEventListener
            )
            else -> throw IllegalArgumentException("ViewType $viewType is not supported")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
