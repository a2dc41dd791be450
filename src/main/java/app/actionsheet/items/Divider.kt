/*
 * A divider row that only inflates its layout; bind does nothing, so the row has no text, no icon
 * and no click handling.
 */
package app.actionsheet.items

import androidx.annotation.LayoutRes
import com.plumewifi.plume.R
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as CommonActionSheetItem

data class Divider(
    @LayoutRes val layout: Int = R.layout.view_action_sheet_item_divider
) : ActionSheetItem(layout) {

    override fun bind(view: CommonActionSheetItem) {
        /* no-op */
    }

    override fun getLayoutResId(): Int = layout
}
