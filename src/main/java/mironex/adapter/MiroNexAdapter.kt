package mironex.adapter

import android.view.ViewGroup
import inflation.inflateView as inflate
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.mironex.ui.mironex.widget.MiroNexPersonView
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import app.selvolio.status.MiroNexDeviceUiModel
import com.plumewifi.plume.R

/**
 * Binds each MiroNexDeviceUiModel from the base adapter's items to one inflated
 * person card.
 */
class MiroNexAdapter : BaseAdapter<MiroNexAdapter.ItemViewHolder, MiroNexDeviceUiModel>() {

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The cast assumes the layout's root view is an MiroNexPersonView; any other
        // root throws ClassCastException here.
        return ItemViewHolder (
            itemCardView = parent.inflate(
                R.layout.item_outside_home_protection,
                false
            ) as MiroNexPersonView
        ).apply { cardView.deviceIconResourceIdProvider = DeviceIconResourceIdProvider() }
    }

    /**
     * Binds directly instead of calling holder.bind, with the same effect; position must be inside
     * items.
     */
    public override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.cardView.setup(item)
    }

    inner class ItemViewHolder(itemCardView: MiroNexPersonView)
        : ViewHolder(itemCardView) {

        val cardView: MiroNexPersonView = itemCardView

        override fun bind(item: MiroNexDeviceUiModel) {
            cardView.setup(item)
        }

    }

}
