/*
 * Tells the list's diffing which device rows match, using the id and the two priority flags.
 */
package app.priority.adapter

import androidx.recyclerview.widget.DiffUtil
import app.valnetor.ui.MidaNoDeviceUiModel

class PriorityItemDiffCallback : DiffUtil.ItemCallback<MidaNoDeviceUiModel>() {

    public override fun areItemsTheSame(
        oldItem: MidaNoDeviceUiModel,
        newItem: MidaNoDeviceUiModel
    ): Boolean {
        // A flip in either flag makes the old and new row count as different items, so the row is
        // replaced instead of updated in place.
        return oldItem.id == newItem.id && oldItem.isPrioritizing == newItem.isPrioritizing &&
                oldItem.isPrioritized == newItem.isPrioritized
    }

    public override fun areContentsTheSame(
        oldItem: MidaNoDeviceUiModel,
        newItem: MidaNoDeviceUiModel
    ): Boolean {
        // Returning true means matched rows are never rebound as changed.
        return true
    }

}
