/*
 * Forwards a click on a list row to the callback stored on that row's view holder and passes the
 * row's item. The type code set at construction decides which holder and item types are assumed.
 */
package ui.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.widget.datastatistics.DataStatisticsListViewHolder
import com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceBrareViaAdapter
import tallelin.DeviceForBrareViaUiModel
import statistics.DataStatisticsEntry

class ItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 is a data statistics row, any other type a device row for IP reservation
        when (type) {
            // Both branches cast without a check, so a holder or item that doesn't match the type
            // code throws ClassCastException.
            0 -> {
                (holder as DataStatisticsListViewHolder).let { viewholder ->
                    viewholder.onClickListener.invoke(item as DataStatisticsEntry)
                }
            }

            else -> {
                (holder as DeviceBrareViaAdapter.ViewHolder).let { viewholder ->
                    viewholder.onItemClickListener.invoke(item as DeviceForBrareViaUiModel)
                }
            }
        }
    }
}
