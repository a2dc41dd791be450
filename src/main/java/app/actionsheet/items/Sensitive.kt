/*
 * An action sheet row with an icon and a label, both tinted sore_500, that runs a callback when
 * tapped and can show a progress indicator in place of the icon. The secondary constructor omits
 * the divider and defaults isLoading to false, so Sensitive(icon, label, onClick) builds a row
 * with no divider that is not loading. bind applies the divider, icon and text binders, then sets
 * the click handler and the icon or progress visibility.
 */
package app.actionsheet.items

import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView
import com.plumewifi.plume.R
import ui.actionsheet.ActionSheetDividable
import ui.actionsheet.ActionSheetIconItem
import ui.actionsheet.ActionSheetProgressItem
import ui.actionsheet.ActionSheetTextItem

data class Sensitive(
    @DrawableRes val iconResourceId: Int,
    val label: String,
    val showDivider: Boolean,
    val onItemClicked: () -> Unit,
    override val isLoading: Boolean
) : ActionSheetItem(R.layout.view_action_sheet_item_icon_text),
    ActionSheetIconItem, ActionSheetTextItem, ActionSheetDividable, ActionSheetProgressItem {

    constructor(
        iconResourceId: Int,
        label: String,
        onItemClicked: () -> Unit,
        isLoading: Boolean = false
    ) : this(iconResourceId, label, false, onItemClicked, isLoading)

    val iconColorResourceId = R.color.sore_500
    val titleColorResourceId = R.color.sore_500

    override fun isDividerVisible() = showDivider
    override val gravity = Gravity.START or Gravity.CENTER_VERTICAL
    override val textColorAttr = titleColorResourceId
    override val iconTintAttr = iconColorResourceId
    override val text = label
    override val iconRes = iconResourceId

    override fun bind(view: ActionSheetItemView) {
        ActionSheetDividable.DividerBinder.bindDivider(this, view)
        ActionSheetIconItem.IconBinder.bindIcon(this, this, view)
        ActionSheetTextItem.TextBinder.bindText(this, view, R.style.Title)
        // Setting a new listener on each bind replaces any listener left on a recycled view; the
        // callback runs whether or not isLoading is set.
        view.setOnClickListener {
            onItemClicked()
        }
        // With isLoading true the icon is hidden (GONE) and the progress indicator is shown; with
        // false both are reversed.
        view.findViewById<View>(R.id.action_sheet_item_icon).isVisible = !isLoading
        view.findViewById<View>(R.id.action_sheet_item_progress_indicator).isVisible = isLoading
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
