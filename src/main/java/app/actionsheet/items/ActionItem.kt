package app.actionsheet.items

import android.view.ViewGroup
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView

/**
 * One row type of an action sheet: builds the row's views into its root, then binds them.
 */
interface ActionItem {

    fun decorateRoot(root: ViewGroup)

    fun bind(view: ActionSheetItemView)
}
