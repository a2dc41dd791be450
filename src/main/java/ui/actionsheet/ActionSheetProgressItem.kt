/*
 * Loading-capable items expose a flag, a lookup for their progress view and an icon hook.
 * ProgressBinder swaps the indicator and the icon.
 */
package ui.actionsheet

import android.view.View
import app.actionsheet.items.ActionItem
import com.plumewifi.plume.R

interface ActionSheetProgressItem {
    val isLoading: Boolean

    fun findProgressIndicator(parentView: View): View

    fun decorateIcon(
        actionItem: ActionItem,
        containerView: View,
        iconView: View,
    )

    object ProgressBinder {
        fun findProgressView(parentView: View): View = parentView.findViewById(R.id.action_sheet_item_progress_indicator)

        fun bindProgress(
            item: ActionSheetProgressItem,
            actionItem: ActionItem,
            containerView: View,
            iconView: View,
        ) {
            // The indicator comes from the item's own findProgressIndicator, not findProgressView.
            // Exactly one of indicator and icon stays visible.
            item
                .findProgressIndicator(containerView)
                .visibility = if (item.isLoading) View.VISIBLE else View.GONE
            iconView.visibility = if (item.isLoading) View.GONE else View.VISIBLE
        }
    }
}
