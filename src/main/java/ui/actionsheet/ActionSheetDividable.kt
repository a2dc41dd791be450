/*
 * Items say whether their divider shows, and DividerBinder shows or collapses it.
 */
package ui.actionsheet

import android.view.View
import com.plumewifi.plume.R

interface ActionSheetDividable {
    fun isDividerVisible(): Boolean
    object DividerBinder {
        fun bindDivider(
            item: ActionSheetDividable,
            view: View,
        ) {
            val dividerView = view.findViewById<View>(R.id.action_sheet_item_divider)
            // GONE frees the divider's space.
            dividerView.visibility = if (item.isDividerVisible()) View.VISIBLE else View.GONE
        }
    }
}
