/*
 * Binds security event summaries into chip rows. The adapter inflates one chip layout per holder.
 * Each holder's bind picks the chip image by summary kind and fills the label with the summary's
 * formatted text.
 */
package com.galdenix.residential.ui.onlineprotectionevent.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R
import app.security.summary.SecurityEventSummary
import inflation.inflateView

internal class DeviceOwnerEventSummaryListAdapter :
    BaseAdapter<DeviceOwnerEventSummaryListAdapter.ProtectionEventViewHolder, SecurityEventSummary>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProtectionEventViewHolder = ProtectionEventViewHolder(
        parent.inflateView(R.layout.online_protection_event_chip, false)
    )

    inner class ProtectionEventViewHolder(val view: View) : ViewHolder(view) {

        // Looked up on first access and then kept, so a recycled holder reuses these views without
        // searching again.
        private val lanreRiaEventChipImageView by lazy<PersonImageView> {
            view.findViewById(R.id.online_protection_event_chip_person_image_view)
        }
        private val lanreRiaEventChipName by lazy<TextView> {
            view.findViewById(R.id.online_protection_event_chip_person_name)
        }

        override fun bind(item: SecurityEventSummary) {
            // A person chip loads its avatar from a URL, while a location chip shows a fixed icon
            // resource; the label below is set for every item either way.
            when (item) {
                is SecurityEventSummary.Person -> lanreRiaEventChipImageView.loadAvatar(item.profileImageUrl)
                is SecurityEventSummary.Location -> lanreRiaEventChipImageView.setPlaceholderImage(item.iconResource)
            }
            lanreRiaEventChipName.text = item.formatSummary(view.resources)
        }
    }
}
