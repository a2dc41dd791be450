package com.galdenix.residential.ui.devicedetails.mapper

import app.actionsheet.items.ActionSheetItemType
import app.actionsheet.items.DividerItem
import app.actionsheet.items.IconLabelAndValueItem
import app.actionsheet.items.IconTextItem
import ui.profile.model.DeviceDetailsAction

class DeviceDetailsActionUiToActionSheetItemTypeMapper {

    /**
     * Placeholders become dividers; an item with a non-blank value shows key and value, otherwise
     * only its label.
     */
    fun toActionSheetItemType(input: MapperInput): ActionSheetItemType {
        return when (val action = input.action) {
            is DeviceDetailsAction.Placeholder -> DividerItem()
            is DeviceDetailsAction.Item -> {
                // A click id with no entry in actionMapping gets a no-op, so the row still renders
                // but does nothing when tapped.
                val onItemAction = input.actionMapping[action.clickId] ?: {}
                // Whitespace-only values count as blank, so the simpler icon-and-text row is used.
                if (action.value.isNotBlank()) {
                    IconLabelAndValueItem(
                        keyText = action.key,
                        keyTextColor = action.keyColor,
                        valueText = action.value,
                        icon = action.icon,
                        iconColor = action.iconColor,
                        onClick = onItemAction,
                        showLoading = action.showLoading,
                    )
                } else {
                    IconTextItem(
                        icon = action.icon,
                        labelText = action.key,
                        textColor = action.keyColor,
                        iconColor = action.iconColor,
                        showLoading = action.showLoading,
                        onClick = onItemAction,
                    )
                }
            }
        }
    }

    /**
     * actionMapping is keyed by each item's clickId.
     */
    data class MapperInput(
        val action: DeviceDetailsAction,
        val actionMapping: Map<String, () -> Unit>,
    )
}
