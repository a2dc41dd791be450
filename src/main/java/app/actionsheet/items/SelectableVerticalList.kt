/*
 * An action sheet row whose only content is a vertical RecyclerView. bind attaches the given
 * adapter on every bind, and the data class equality of rows follows the adapter's equality.
 */
package app.actionsheet.items

import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView
import com.plumewifi.plume.R

data class SelectableVerticalList<ITEM_TYPE>(
    val itemAdapter: BaseAdapter<out BaseAdapter<*, ITEM_TYPE>.ViewHolder, out ITEM_TYPE>,
) : ActionSheetItem(R.layout.view_action_sheet_item_selectable_vertical_list) {

    override fun bind(view: ActionSheetItemView) {
        with(view) {
            findViewById<RecyclerView>(R.id.action_sheet_item_selectable_vertical_list)
                .apply {
                    adapter = itemAdapter
                }
        }
    }
}
