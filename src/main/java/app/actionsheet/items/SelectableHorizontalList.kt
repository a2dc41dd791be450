/*
 * An action sheet row that shows an icon and a title beside a horizontal RecyclerView fed by a
 * caller-supplied adapter. bind sets the icon and title through the shared binders, attaches the
 * adapter, scrolls to scrollPosition, and then shows either the icon or the progress indicator
 * according to isLoading. Because it is a data class, two instances with equal fields, including
 * an equal adapter, compare equal.
 */
package app.actionsheet.items

import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView
import com.plumewifi.plume.R
import ui.actionsheet.ActionSheetIconItem
import ui.actionsheet.ActionSheetProgressItem
import ui.actionsheet.ActionSheetTextItem
import app.ui.view2.visibleIf as setVisibleIf

data class SelectableHorizontalList(
    @DrawableRes val iconResourceId: Int,
    val label: String,
    val adapter: BaseAdapter<*, *>,
    override val isLoading: Boolean = false,
    val scrollPosition: Int = 0,
    @StyleRes val styleResourceId: Int = R.style.Title,
) : ActionSheetItem(R.layout.view_action_sheet_item_selectable_horizontal_list),
    ActionSheetIconItem, ActionSheetTextItem, ActionSheetProgressItem {

    val iconColorResourceId = R.color.still_800
    val titleColorResourceId = R.color.still_800

    override val gravity = Gravity.START or Gravity.CENTER_VERTICAL
    override val textColorAttr = titleColorResourceId
    override val iconTintAttr = iconColorResourceId
    override val text = label
    override val iconRes = iconResourceId

    override fun bind(view: ActionSheetItemView) {
        ActionSheetIconItem.IconBinder.bindIcon(this, this, view)
        ActionSheetTextItem.TextBinder.bindText(this, view, styleResourceId)
        view
            .findViewById<RecyclerView>(R.id.action_sheet_item_selectable_horizontal_list)
            .apply {
                adapter = this@SelectableHorizontalList.adapter
                // The call goes through ?., so nothing scrolls while the RecyclerView has no
                // layout manager. It runs on every bind, so each rebind jumps back to
                // scrollPosition.
                layoutManager?.scrollToPosition(scrollPosition)
            }

        // The icon and progress visibility are set here directly as well as through decorateIcon,
        // so bind alone shows the loading state.
        view
            .findViewById<View>(R.id.action_sheet_item_icon)
            .setVisibleIf(!isLoading)
        view
            .findViewById<View>(R.id.action_sheet_item_progress_indicator)
            .setVisibleIf(isLoading)
    }

    override fun findProgressIndicator(view: View): View = ActionSheetProgressItem.ProgressBinder.findProgressView(view)

    override fun decorateIcon(
        decorator: ActionItem,
        iconContainer: View,
        progressIndicator: View
    ) {
        ActionSheetProgressItem.ProgressBinder.bindProgress(this, decorator, iconContainer, progressIndicator)
    }
}
