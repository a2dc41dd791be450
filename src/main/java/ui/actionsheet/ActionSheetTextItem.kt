/*
 * Items supply text, gravity and a color attribute, and TextBinder applies them to the view's text
 * field with the given appearance.
 */
package ui.actionsheet

import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R

interface ActionSheetTextItem {
    val text: CharSequence

    val gravity: Int

    val textColorAttr: Int

    object TextBinder {
        fun bindText(
            item: ActionSheetTextItem,
            view: View,
            @StyleRes textAppearance: Int,
        ) {
            val textView = view.findViewById<View>(R.id.action_sheet_item_text) as TextView
            textView.gravity = item.gravity
            textView.text = item.text
            textView.setTextAppearance(textAppearance)
            // Set after setTextAppearance so the resolved color overrides the appearance's color.
            textView.setTextColor(textView.resolveViewThemeColor(item.textColorAttr))
        }
    }
}
