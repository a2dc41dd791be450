/*
 * Wraps a newly created yearly usage history card, with setMatchParent applied, in a view holder
 * for the yearly rows.
 */
package ui.networkusage.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.wifi.ui.cellular.networkusage.LteNetworkYearlyUsageHistoryCard
import app.ui.view2.setMatchParent

class NetworkUsageItemViewHolder(context: Context) : RecyclerView.ViewHolder(
    LteNetworkYearlyUsageHistoryCard(context).also { view ->
        view.setMatchParent()
    }
)
