/*
 * Lists the people shown on a timeout card. The view type, and so the layout, is chosen by the
 * PersonItem subtype. Both holder classes run the same binding: the first four entries show an
 * avatar, the fifth shows a count of remaining people, and later entries hide their views.
 */
package com.galdenix.wifi.ui.timeout

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R
import inflation.inflateView
import app.timeout5.PersonItem
import app.ui.view2.gone
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible

class TimeoutCardPeopleAdapter :
    BaseAdapter<TimeoutCardPeopleAdapter.TimeoutCardBaseViewHolder, PersonItem>() {

    /**
     * OwnerPerson maps to the ACTIVE layout and GuestPerson to IDLE; the when has no else, so
     * every subtype must be listed here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PersonItem.OwnerPerson -> TimeOutCardType.ACTIVE.ordinal
            is PersonItem.GuestPerson -> TimeOutCardType.IDLE.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeoutCardBaseViewHolder {
        // The view type is an enum ordinal, so it is turned back into the enum by its position in
        // values().
        return when (TimeOutCardType.values()[viewType]) {
            TimeOutCardType.ACTIVE -> ActiveViewHolder(
                parent.inflateView(R.layout.view_timeout_card_adapter_active, false)
            )
            TimeOutCardType.IDLE -> IdleViewHolder(
                parent.inflateView(R.layout.view_timeout_card_adapter_idle, false)
            )
        }
    }

    enum class TimeOutCardType {
        ACTIVE,
        IDLE
    }

    /**
     * The holder is an inner class so that bindItem can read the adapter's items for its index and
     * total count.
     */
    abstract inner class TimeoutCardBaseViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Each lookup is deferred to first use and then cached per holder.
         */
        private val morePeopleTextView: Lazy<TextView> =
            lazy { itemView.findViewById(R.id.timeout_more_people) }
        private val plusPeopleImageView: Lazy<PersonImageView> =
            lazy { itemView.findViewById(R.id.timeout_person_imageview) }
        private val allDeviceImageView: Lazy<ImageView> =
            lazy { itemView.findViewById(R.id.timeout_all_device_selected_view) }

        fun bindItem(item: PersonItem) {
            // indexOf returns the first equal item, so duplicate items all bind with that first
            // index.
            val currentIndex = items.indexOf(item)

            // The first four people get an avatar; the fifth slot shows how many more there are.
            when {
                // With seven items, index 4 shows a count of 7 - 4 = 3, which includes the person
                // at that index.
                currentIndex == 4 -> {
                    morePeopleTextView.value.run {
                        text = itemView.resources.getString(
                            R.string.timeout_plus_people,
                            items.size - 4
                        )
                        visible()
                    }
                    hideExtraViews()
                }
                currentIndex < 4 -> {
                    // Holders are recycled, so the count text is hidden again here, and the
                    // selected overlay is shown only for active people.
                    plusPeopleImageView.value.loadAvatar(item.imageUrl)
                    plusPeopleImageView.value.visible()
                    allDeviceImageView.value.setVisibleIf(item.isActive)
                    morePeopleTextView.value.gone()
                }
                else -> {
                    // Entries past index 4 keep their row but show nothing.
                    hideExtraViews()
                    morePeopleTextView.value.gone()
                }
            }
        }

        /**
         * This leaves the count text alone, so each caller sets its visibility separately.
         */
        fun hideExtraViews() {
            plusPeopleImageView.value.gone()
            allDeviceImageView.value.gone()
        }
    }

    inner class ActiveViewHolder(itemView: View) : TimeoutCardBaseViewHolder(itemView) {
        /**
         * Both holders bind the same way and differ only in the layout they inflate.
         */
        override fun bind(item: PersonItem) {
            bindItem(item)
        }
    }

    inner class IdleViewHolder(itemView: View) : TimeoutCardBaseViewHolder(itemView) {
        override fun bind(item: PersonItem) {
            bindItem(item)
        }
    }

}
