/*
 * Items supply secondary label text, a color attribute and a multiline flag. SecondaryLabelBinder
 * writes them into the view's secondary label.
 */
package ui.actionsheet

import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R

interface ActionSheetSecondaryLabelItem {
    @get:AttrRes
    val secondaryLabelColorAttr: Int

    val isMultiline: Boolean

    val secondaryLabel: CharSequence

    object SecondaryLabelBinder {
        fun bindSecondaryLabel(
            item: ActionSheetSecondaryLabelItem,
            view: View,
            @StyleRes textAppearance: Int,
        ) {
            val secondaryLabelView =
                view.findViewById<View>(R.id.action_sheet_item_secondary_label) as TextView

            secondaryLabelView.text = item.secondaryLabel
            // The color is set after the text appearance, so the theme-resolved color overrides
            // any color the appearance defines.
            secondaryLabelView.setTextAppearance(textAppearance)
            secondaryLabelView.setTextColor(
                secondaryLabelView.resolveViewThemeColor(item.secondaryLabelColorAttr),
            )
            secondaryLabelView.isSingleLine = !item.isMultiline
            // The label is always left VISIBLE.
            secondaryLabelView.visibility = View.VISIBLE
        }
    }
}
