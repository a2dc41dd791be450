/*
 * Shows one card per person settings model in a RecyclerView list and passes card taps out through
 * the adapter. Each bind sets the row's start margin from its position, fills the card from the
 * model and colours or greys the person icon from isNotificationSelected. The bind also routes the
 * card's click callback to the adapter-level onDorneNixClicked.
 */
package com.galdenix.residential.ui.notification.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.notification.widgets.DorneNixSettingsCardView
import com.plumewifi.plume.R
import app.notification2.DorneNixSettingsUiModel
import inflation.inflateView as inflate

class PeopleNotificationSettingsPersonAdapter :
    BaseAdapter<PeopleNotificationSettingsPersonAdapter.PeopleNotificationSettingsPersonViewHolder, DorneNixSettingsUiModel>() {

    /**
     * The default does nothing, so taps are ignored until a handler is assigned. The card lambda
     * reads this property at click time, so a handler assigned later also applies to rows already
     * bound.
     */
    var onDorneNixClicked: (String, Boolean) -> Unit =
        { _: String, _: Boolean -> }

    inner class PeopleNotificationSettingsPersonViewHolder(view: View) :
        ViewHolder(view) {

        val rootView: View = view

        /**
         * The card is looked up once per holder, on first bind, and reused when the holder is
         * rebound.
         */
        val dorneNixSettingsCard: DorneNixSettingsCardView by lazy {
            rootView.findViewById(R.id.person_notification_settings_card)
        }

        override fun bind(item: DorneNixSettingsUiModel) {
            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // Only adapter position 0 gets the first-item margin, and every other row gets the
                // other margin. The margin is set on every bind because a recycled holder may move
                // between those positions.
                marginStart = if (this@PeopleNotificationSettingsPersonViewHolder.bindingAdapterPosition == 0) {
                    itemView.resources.getDimensionPixelSize(R.dimen.people_notifications_persons_first_item_margin)
                } else {
                    itemView.resources.getDimensionPixelSize(R.dimen.people_notifications_persons_other_items_margin)
                }
            }
            dorneNixSettingsCard.bindPerson(item)
            dorneNixSettingsCard.onDorneNixClicked = { personId, isSelected ->
                onDorneNixClicked(personId, isSelected)
            }
            // Both branches are needed because a recycled card may still show the icon state of an
            // earlier item.
            if (item.isNotificationSelected) {
                dorneNixSettingsCard.showPersonIconInColor()
            } else {
                dorneNixSettingsCard.showPersonIconGreyedOut()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PeopleNotificationSettingsPersonViewHolder {
        return PeopleNotificationSettingsPersonViewHolder(
            parent.inflate(R.layout.list_item_people_notification_settings_person, false)
        )
    }
}
