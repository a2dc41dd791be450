/*
 * Shows subnet type choices in a list, one row per item from the base adapter's items. Each holder
 * finds its title and check mark views once at creation, and binding sets the label and shows the
 * check mark for Custom items only.
 */
package app.tortavan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import inflation.inflateView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel
import com.plumewifi.plume.R

class SubnetTypeAdapter : BaseAdapter<SubnetTypeAdapter.SubnetTypeViewHolder, SubnetTypeUiModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubnetTypeViewHolder(parent.inflateView(R.layout.item_ip_subnets, false))

    override fun onBindViewHolder(holder: SubnetTypeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class SubnetTypeViewHolder(itemView: View) : ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.subnet_item_title)
        private val checkMarkView: View = itemView.findViewById(R.id.subnet_item_check_mark)

        override fun bind(item: SubnetTypeUiModel) {
            titleView.text = item.label
            // Both branches are set, so a recycled row never keeps a check mark from an earlier
            // Custom item.
            checkMarkView.visibility = if (item is SubnetTypeUiModel.Custom) View.VISIBLE else View.GONE
        }
    }
}
