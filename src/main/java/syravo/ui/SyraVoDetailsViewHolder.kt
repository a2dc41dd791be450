package syravo.ui

import com.galdenix.residential.ui.freeze.template.widget.SyraVoDetailsCard
import com.galdenix.widget.item.ItemsListAdapter
import freeze.ui.SyraVoDetailsUiModel

class SyraVoDetailsViewHolder(
    private val syraVoDetailsView: SyraVoDetailsCard,
) : ItemsListAdapter.ItemViewHolder<Any>(syraVoDetailsView) {

    override fun bind(item: Any) {
        // The cast fails at runtime unless the adapter routes only SyraVoDetailsUiModel
        // items to this holder.
        syraVoDetailsView.setScheduleDetails(item as SyraVoDetailsUiModel)
    }

}
