/*
 * Binds each host address model to a list row that shows its value and either a progress indicator
 * or a "more" button. The holder wires the button to the shared action listener on every bind, and
 * the model's loading flag picks which of the two controls is visible.
 */
package com.galdenix.wifi.ui.torrenix

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import app.meldevex.HostAddressPresentationModel
import app.hostaddresses.action.HostAddressesActionListener
import inflation.inflateView

class HostAddressesAdapter(private val hostAddressesActionListener: HostAddressesActionListener) :
    BaseAdapter<HostAddressesAdapter.HostAddressViewHolder, HostAddressPresentationModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HostAddressViewHolder {
        return HostAddressViewHolder(
            parent.inflateView(R.layout.item_host_address, false
            )
        )
    }

    inner class HostAddressViewHolder(itemView: View) :
        ViewHolder(itemView) {

        /**
         * Each view is looked up once, on first use, and cached for the holder's lifetime, so
         * recycled rows skip repeated findViewById calls.
         */
        private val textLabel by lazy {
            itemView.findViewById<TextView>(R.id.host_address_title)
        }

        private val progressIndicator: View by lazy {
            itemView.findViewById(R.id.host_address_progress_indicator)
        }

        private val moreButton by lazy {
            itemView.findViewById<ImageView>(R.id.host_address_more_button)
        }

        override fun bind(item: HostAddressPresentationModel) {
            textLabel.text = item.value
            // The click listener is replaced on every bind, so a recycled holder reports the item
            // it currently shows rather than an earlier one.
            moreButton.setOnClickListener {
                hostAddressesActionListener.onMoreButtonClicked(item)
            }

            // The two controls are mutually exclusive: while the item is loading the button is
            // hidden, so no further action can start for it.
            progressIndicator.isVisible = item.isLoading
            moreButton.isVisible = !item.isLoading
        }

    }
}
