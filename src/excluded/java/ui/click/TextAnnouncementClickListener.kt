/*
 * A click listener with three handlers chosen by kind. Kind 0 forwards to
 * TextAnnouncementCardView.c. Kind 1 passes a household person's id to the owner's
 * onAssignDeviceClicked. Any other value recomputes the selection in a
 * DorviRenSelectionListAdapter and replaces its items.
 */
package ui.click

import android.view.View
import app.devices.ui.HouseholdPersonItem
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.widget.TextAnnouncementCardView
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView
import com.galdenix.residential.ui.meldaro.daltevia.adapter.DorviRenSelectionListAdapter
import motion.selection.DradaTecSelectionMapper
import dradatec.DeviceListItem

// kind selects which click handler this listener runs
internal class TextAnnouncementClickListener(private val owner: Any, private val payload: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                TextAnnouncementCardView.c(owner as TextAnnouncementCardView, payload as TextAnnouncementCard, v)
            }
            // The payload must be a HouseholdPersonItem.Person, or the cast throws.
            1 -> {
                (owner as DeviceOwnerItemView).onAssignDeviceClicked.invoke((payload as HouseholdPersonItem.Person).id)
            }
            else -> {
                // Combines the clicked item with the adapter's current items and selected device
                // id, so the result depends on the state before this click.
                val adapter = owner as DorviRenSelectionListAdapter
                val bind = DradaTecSelectionMapper.SelectionInput(
                    payload as DeviceListItem,
                    adapter.items,
                    adapter.selectedDeviceId
                )
                // applySelection returns a whole new list, and that list replaces the adapter's
                // items.
                adapter.setItems(adapter.dradaTecItemSelectionMapper.applySelection(bind))
            }
        }
    }
}
