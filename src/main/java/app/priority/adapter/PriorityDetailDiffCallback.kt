/*
 * Tells the list's diffing which person rows match. Identity covers the id plus the prioritizing,
 * prioritized and collapsed flags and the assigned devices.
 */
package app.priority.adapter

import androidx.recyclerview.widget.DiffUtil
import app.valnetor.ui.MidaNoPersonUiModel

class PriorityDetailDiffCallback : DiffUtil.ItemCallback<MidaNoPersonUiModel>() {

    public override fun areItemsTheSame(
        oldItem: MidaNoPersonUiModel,
        newItem: MidaNoPersonUiModel
    ): Boolean {
        // Because the flags and device list are part of identity, a row whose collapsed state or
        // devices change counts as removed and re-added rather than updated.
        return oldItem.id == newItem.id && oldItem.isPrioritizing == newItem.isPrioritizing &&
                oldItem.isPrioritized == newItem.isPrioritized && oldItem.isCollapsed == newItem.isCollapsed &&
                oldItem.assignedDevices == newItem.assignedDevices
    }

    public override fun areContentsTheSame(
        oldItem: MidaNoPersonUiModel,
        newItem: MidaNoPersonUiModel
    ): Boolean {
        // Matching rows are never reported as changed, so only rows that fail the identity check
        // get newly bound views.
        return true
    }
}
