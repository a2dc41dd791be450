/*
 * An action sheet row that shows only a styled, colored label, with layout, style, color and
 * gravity all overridable through the constructor. getLayoutResId returns the same
 * layoutResourceId that is passed to the superclass, and bind only applies the text binder with
 * the chosen title style.
 */
package app.actionsheet.items

import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView
import com.plumewifi.plume.R
import ui.actionsheet.ActionSheetTextItem

class TextOnlyItem(
    val label: String,
    @StyleRes val titleStyleResourceId: Int = R.style.Title,
    @ColorRes val titleColorResourceId: Int = R.color.still_800,
    @LayoutRes val layoutResourceId: Int = R.layout.view_action_sheet_item_text_only,
    override val gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
) : ActionSheetItem(layoutResourceId), ActionSheetTextItem {
    override val textColorAttr = titleColorResourceId
    override val text = label

    override fun getLayoutResId() = layoutResourceId

    override fun bind(view: ActionSheetItemView) {
        ActionSheetTextItem.TextBinder.bindText(this, view, titleStyleResourceId)
    }
}
