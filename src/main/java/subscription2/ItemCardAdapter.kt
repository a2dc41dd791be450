package subscription2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProcessListener
import app.nodesettings.SubscriptionInfo
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.settings.widgets.UpsellSubscriptionInformationCardView
import cardevent.CardEvent

/**
 * Adapter to display a list of item cards.
 *
 * This adapter manages the display and interaction with an item card view in a RecyclerView. It
 * extends [BaseAdapter] and implements item-specific view holders and event handling.
 */
class ItemCardAdapter : BaseAdapter<ItemCardAdapter.ItemViewHolder, SubscriptionInfo>() {
    /**
     * Event listener for item card events.
     *
     * This listener is used to handle events triggered by the item card view.
     */
    var eventListener: ProcessListener = NoOpEventListener()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Binding reads the listener at bind time, so a listener set after binding reaches only
        // rows bound later.
        val item = items[position]
        holder.itemCardView.bindItem(item, eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Each row gets a new card view with no layout params; the view type is ignored because
        // all rows look the same.
        val itemCardView = UpsellSubscriptionInformationCardView(parent.context)
        return ItemViewHolder(itemCardView)
    }

    /**
     * Inner so the holder reads the adapter's current eventListener instead of a copy taken when
     * it was created.
     */
    inner class ItemViewHolder(
        val itemCardView: UpsellSubscriptionInformationCardView
    ) : ViewHolder(itemCardView) {
        override fun bind(item: SubscriptionInfo) {
            itemCardView.bindItem(item, eventListener)
        }
    }

    /**
     * Default listener, so binding works and events are dropped until a real listener is set.
     */
    class NoOpEventListener : ProcessListener {
        override fun onProcessed(event: CardEvent) {
            // no-op
        }
    }
}
