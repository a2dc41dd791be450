/*
 * Lists network protocols as rows with a name and a check mark, and shows the mark only on the row
 * equal to selectedProtocol. Row taps are passed to onItemClickedListener. This adapter does not
 * change the selection itself.
 */
package com.galdenix.wifi.ui.settings.advancedsettings.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.wifi.ui.settings.addeditportassignment.NetworkProtocolUiModel
import com.plumewifi.plume.R
import inflation.inflateView

class ProtocolsAdapter : BaseAdapter<ProtocolsAdapter.ProtocolViewHolder, NetworkProtocolUiModel>() {

    var onItemClickedListener: (NetworkProtocolUiModel) -> Unit = {}

    /**
     * Starts as Undefined, so no row is checked until it is set. Assigning it does not refresh any
     * rows; visible marks change only when rows are rebound.
     */
    var selectedProtocol: NetworkProtocolUiModel = NetworkProtocolUiModel.Undefined

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProtocolViewHolder {
        return ProtocolViewHolder(parent.inflateView(R.layout.item_network_protocols, false))
    }

    override fun onBindViewHolder(holder: ProtocolViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ProtocolViewHolder(itemView: View) :
        ViewHolder(itemView) {

        private val nameView: TextView = itemView.findViewById(R.id.protocol_item_name)
        private val checkMarkView: View =
            itemView.findViewById(R.id.protocol_item_check_mark)


        override fun bind(item: NetworkProtocolUiModel) {
            nameView.setText(item.labelResId)
            // Uses equals against the current selection, so a protocol with the same value as the
            // selection is checked even if it is a different instance.
            checkMarkView.visibility = if (item == selectedProtocol) View.VISIBLE else View.GONE
        }

        /**
         * With the default empty lambda, taps are ignored until a listener is assigned.
         */
        override fun onItemClick(item: NetworkProtocolUiModel) {
            onItemClickedListener(item)
        }

    }
}
