/*
 * An ActionItem whose bind and root decoration do nothing, usable wherever a decorator is
 * required.
 */
package app.actionsheet.items

import android.view.ViewGroup
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView

object NoOpActionSheetItemDecorator : ActionItem {
    override fun bind(view: ActionSheetItemView) = Unit
    override fun decorateRoot(root: ViewGroup) {}
}
