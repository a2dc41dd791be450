/*
 * Items supply a drawable and a theme color attribute. IconBinder loads the drawable with the
 * view's theme, tints it and shows the icon, then lets progress-capable items decorate it.
 */
package ui.actionsheet

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.actionsheet.items.ActionItem
import app.color.resolveViewThemeColor
import app.ui.view2.visible
import com.plumewifi.plume.R

interface ActionSheetIconItem {
    @get:DrawableRes
    val iconRes: Int

    @get:AttrRes
    val iconTintAttr: Int

    object IconBinder {
        fun bindIcon(
            item: ActionSheetIconItem,
            actionItem: ActionItem,
            view: View,
        ) {
            val iconView = view.findViewById<View>(R.id.action_sheet_item_icon) as ImageView

            iconView.setImageDrawable(
                ResourcesCompat.getDrawable(view.resources, item.iconRes, view.context.theme),
            )
            // SRC_IN keeps the drawable's shape but paints it in the resolved tint.
            iconView.setColorFilter(
                view.resolveViewThemeColor(item.iconTintAttr),
                PorterDuff.Mode.SRC_IN,
            )
            iconView.visible()

            // The check is on actionItem, not item, so decoration runs only when the ActionItem
            // itself implements ActionSheetProgressItem, and only after the icon is visible.
            if (actionItem is ActionSheetProgressItem) {
                actionItem.decorateIcon(
                    actionItem,
                    view,
                    view.findViewById<ImageView>(R.id.action_sheet_item_icon),
                )
            }
        }
    }
}
