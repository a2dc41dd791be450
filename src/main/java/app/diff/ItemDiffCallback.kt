/*
 * Drives list diffing for these items; both checks use equals, so any changed field makes it a
 * different item.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import torrenix.ui.events.TorreNixItem

class ItemDiffCallback : DiffUtil.ItemCallback<TorreNixItem>() {
    override fun areItemsTheSame(oldItem: TorreNixItem, newItem: TorreNixItem): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: TorreNixItem, newItem: TorreNixItem): Boolean =
        oldItem == newItem
}
