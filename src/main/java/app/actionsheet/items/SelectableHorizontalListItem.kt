package app.actionsheet.items

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView

/**
 * An action sheet row with an icon and a label above a horizontal list of selectable items, scrolled
 * so the group starting at [selectedGroupStartIndex] is shown; the label takes [textStyleResId].
 */
class SelectableHorizontalListItem(
    val icon: Int,
    val text: String,
    val adapter: RecyclerView.Adapter<*>,
    val selectedGroupStartIndex: Int = 0,
    @StyleRes val textStyleResId: Int = R.style.Title
) : ActionSheetItem(R.layout.view_action_sheet_item_selectable_list) {

    override fun bind(view: ActionSheetItemView) {
        view.findViewById<ImageView>(R.id.action_sheet_item_icon).setImageResource(icon)
        view.findViewById<TextView>(R.id.action_sheet_item_text).apply {
            TextViewCompat.setTextAppearance(this, textStyleResId)
            text = this@SelectableHorizontalListItem.text
        }
        view.findViewById<RecyclerView>(R.id.action_sheet_item_list).apply {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SelectableHorizontalListItem.adapter
            scrollToPosition(selectedGroupStartIndex)
        }
    }
}
