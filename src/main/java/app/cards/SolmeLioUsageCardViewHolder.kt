/*
 * Builds a SolmeLioUsageSummaryCard, sets it to match its parent and gives it the card listener,
 * all before passing it to RecyclerView.ViewHolder as the item view.
 */
package app.cards

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.view2.setMatchParent
import event.EventReceiver
import com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard

class SolmeLioUsageCardViewHolder(
    context: Context,
    cardEventListener: EventReceiver
) : RecyclerView.ViewHolder(
    /* itemView = */ SolmeLioUsageSummaryCard(context).also { view ->
        view.setMatchParent()
        view.setCardListener(cardEventListener)
    }
)
