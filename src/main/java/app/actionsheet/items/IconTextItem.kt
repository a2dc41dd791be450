/*
 * Describes an action sheet row with an icon and a label. Binding is delegated to the static
 * binders of the icon, text, divider and progress interfaces, which read the property overrides
 * this class exposes. The click handler is set directly as a lambda that calls onItemClicked, and
 * the highlighted flag controls whether the divider shows.
 */
package app.actionsheet.items

import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.plumewifi.plume.R
import ui.actionsheet.ActionSheetDividable
import ui.actionsheet.ActionSheetIconItem
import ui.actionsheet.ActionSheetProgressItem
import ui.actionsheet.ActionSheetTextItem
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as CommonActionSheetItem

class IconTextItem(
    val iconResId: Int,
    val label: String,
    val highlighted: Boolean = false,
    val onItemClicked: () -> Unit,
    @StyleRes val primaryLabelStyleResId: Int = R.style.Title,
    @ColorRes val primaryColorResId: Int = R.color.still_800,
    @ColorRes val iconColorResId: Int = R.color.still_800,
    override val isLoading: Boolean = false,
    override val gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
) : ActionSheetItem(R.layout.view_action_sheet_item_icon_text),
    ActionSheetIconItem,
    ActionSheetTextItem,
    ActionSheetDividable,
    ActionSheetProgressItem {

    override fun bind(view: CommonActionSheetItem) {
        ActionSheetIconItem.IconBinder.bindIcon(this, this, view)
        ActionSheetTextItem.TextBinder.bindText(this, view, primaryLabelStyleResId)
        ActionSheetDividable.DividerBinder.bindDivider(this, view)
        view.setOnClickListener { onItemClicked.invoke() }
    }

    /**
     * The divider is visible only when highlighted is true, so an item built with the defaults has
     * none.
     */
    override fun isDividerVisible(): Boolean = highlighted

    override val textColorAttr: Int get() = primaryColorResId

    override val text: CharSequence get() = label

    override val iconTintAttr: Int get() = iconColorResId

    override val iconRes: Int get() = iconResId

    override fun findProgressIndicator(parentView: View): View = ActionSheetProgressItem.ProgressBinder.findProgressView(parentView)

    /**
     * Icon decoration is handed to the progress binder together with this item, which carries
     * isLoading, and the container and icon views.
     */
    override fun decorateIcon(actionItem: ActionItem, containerView: View, iconView: View) {
        ActionSheetProgressItem.ProgressBinder.bindProgress(this, actionItem, containerView, iconView)
    }
}
