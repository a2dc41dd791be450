package app.ui.clicks

import androidx.recyclerview.widget.DiffUtil
import feedback3.FeedbackItemUiModel

/** Diff of feedback option rows: a row is the same option when its title is the same. */
class ItemDiffCallback : DiffUtil.ItemCallback<FeedbackItemUiModel>() {
    override fun areItemsTheSame(oldItem: FeedbackItemUiModel, newItem: FeedbackItemUiModel): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: FeedbackItemUiModel, newItem: FeedbackItemUiModel): Boolean =
        oldItem == newItem
}
