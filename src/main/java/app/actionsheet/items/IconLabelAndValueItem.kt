package app.actionsheet.items

/** An action sheet row with a label and its value under it, the value's icon in front: an [IconTitleSubtitleItem]. */
fun IconLabelAndValueItem(labelText: String, valueText: String, valueIcon: Int, onItemClicked: () -> Unit) =
    IconTitleSubtitleItem(iconResourceId = valueIcon, label = labelText, secondaryLabel = valueText, onItemClicked = onItemClicked)
