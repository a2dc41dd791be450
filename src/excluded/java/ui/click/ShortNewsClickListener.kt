/*
 * A click listener that picks its handler from kind. Kind 0 forwards to ShortNewsCardView.c. Kind
 * 1 selects a login region type through its view holder. Any other value passes the clicked
 * device's MAC address to the DeviceListAdapter's deviceClickListener.
 */
package ui.click

import android.view.View
import com.braze.models.cards.ShortNewsCard
import com.braze.ui.widget.ShortNewsCardView
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel
import com.galdenix.residential.ui.people.adapter.DeviceListAdapter
import app.devices.ui.DeviceUiModel

// kind selects which click handler this listener runs
internal class ShortNewsClickListener(private val owner: Any, private val payload: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0 and 1 falls to the device branch, so an unexpected kind fails on
        // the DeviceListAdapter cast.
        when (kind) {
            0 -> {
                ShortNewsCardView.c(owner as ShortNewsCardView, payload as ShortNewsCard, v)
            }
            1 -> {
                val viewHolder = owner as LoginRegionTypeListAdapter.RegionTypeViewHolder
                val item = payload as LoginRegionTypeSelectorUiModel
                viewHolder.onModelSelected(item as LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel)
            }
            else -> {
                (owner as DeviceListAdapter).deviceClickListener.invoke((payload as DeviceUiModel).macAddress)
            }
        }
    }
}
