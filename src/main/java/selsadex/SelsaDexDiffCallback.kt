/*
 * Tells ListAdapter that two items are the same row when their sourceId matches, and that a row is
 * unchanged when equals holds. One shared instance serves every adapter.
 */
package selsadex

import androidx.recyclerview.widget.DiffUtil
import presentation.livemotion.SelsaDexUiModel

class SelsaDexDiffCallback : DiffUtil.ItemCallback<SelsaDexUiModel>() {
    companion object {
        val DIFF_CALLBACK: SelsaDexDiffCallback = SelsaDexDiffCallback()
    }

    override fun areItemsTheSame(
        oldItem: SelsaDexUiModel,
        newItem: SelsaDexUiModel
    ): Boolean {
        return oldItem.sourceId == newItem.sourceId
    }

    override fun areContentsTheSame(
        oldItem: SelsaDexUiModel,
        newItem: SelsaDexUiModel
    ): Boolean {
        // Any field difference seen by SelsaDexUiModel's equals makes the row rebind.
        return oldItem == newItem
    }
}
