package actionsheet

import app.actionsheet.items.IconTextItem

/** An action sheet row with an icon and a text, the same row as [IconTextItem]. */
fun IconTextActionItem(iconRes: Int, primaryText: String, onItemClicked: () -> Unit) =
    IconTextItem(iconResId = iconRes, label = primaryText, onItemClicked = onItemClicked)
