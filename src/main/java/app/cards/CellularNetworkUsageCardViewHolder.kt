/*
 * Uses a CellularNetworkUsageSummaryCard as the item view; the card is built from the context, set
 * to match its parent and given the event receiver before being handed to the ViewHolder
 * constructor.
 */
package app.cards

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.view2.setMatchParent
import event.EventReceiver
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard

class CellularNetworkUsageCardViewHolder(
    context: Context,
    cardEventListener: EventReceiver
) : RecyclerView.ViewHolder(
        /* itemView = */ CellularNetworkUsageSummaryCard(context).also { view ->
            view.setMatchParent()
            view.setCardListener(cardEventListener)
        }
    )
