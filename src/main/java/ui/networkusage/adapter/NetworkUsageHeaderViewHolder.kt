/*
 * Wraps a newly created last-30-days usage history card, with setMatchParent applied, in a view
 * holder for the header row.
 */
package ui.networkusage.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.wifi.ui.cellular.networkusage.LteNetworkLast30DaysUsageHistoryCard
import app.ui.view2.setMatchParent

class NetworkUsageHeaderViewHolder(context: Context) : RecyclerView.ViewHolder(
    LteNetworkLast30DaysUsageHistoryCard(context).also { view ->
        view.setMatchParent()
    }
)
