package digitalsecurityview

import androidx.recyclerview.widget.RecyclerView
import com.galdenix.wifi.ui.torrenix.SecurityEventViewHolder

/** Drops a recycled event row's click callbacks, so a row waiting for reuse holds no handler of the page. */
object RecyclerViewRecycleListener : RecyclerView.RecyclerListener {
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? SecurityEventViewHolder)?.apply {
            onSpecialActionClicked = {}
            onSecurityBadgeClicked = {}
        }
    }
}
