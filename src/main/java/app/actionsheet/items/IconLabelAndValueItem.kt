package app.actionsheet.items

/** An action sheet row with a label and its value under it, the value's icon in front: an [IconTitleSubtitleItem]. */
fun IconLabelAndValueItem(label: String, value: String, leftIconId: Int, action: () -> Unit) =
    IconTitleSubtitleItem(iconResourceId = leftIconId, label = label, secondaryLabel = value, onItemClicked = action)
