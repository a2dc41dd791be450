/*
 * Converts one device-details action into an action sheet entry. Placeholders become dividers, and
 * items become either a label-and-value row or an icon-and-text row. The click handler comes from
 * a map keyed by the action's click id.
 */
package com.galdenix.residential.ui.devicedetails.mapper

import app.actionsheet.items.ActionItem as ActionSheetItemType
import app.actionsheet.items.Divider as DividerItem
import app.actionsheet.items.IconLabelAndValueItem
import app.actionsheet.items.IconTextItem
import ui.profile.model.DeviceDetailsAction

class DeviceDetailsActionUiToActionSheetItemTypeMapper {

    fun toActionSheetItemType(input: MapperInput): ActionSheetItemType {
        return when (val action = input.action) {
            is DeviceDetailsAction.Placeholder -> DividerItem()
            is DeviceDetailsAction.Item -> {
                // If no handler exists for the click id, a no-op is used, so the row still shows
                // but its tap does nothing.
                val onItemAction = input.actionMapping[action.clickId] ?: {}
                // A blank value such as "" or "  " selects the icon-and-text row, while a value
                // like "On" selects the label-and-value row. The label-and-value row does not
                // receive the key colour, icon colour or loading flag.
                if (action.value.isNotBlank()) {
                    IconLabelAndValueItem(
                        label = action.key,
                        value = action.value,
                        leftIconId = action.icon,
                        action = onItemAction,
                    )
                } else {
                    IconTextItem(
                        iconResId = action.icon,
                        label = action.key,
                        primaryColorResId = action.keyColor,
                        iconColorResId = action.iconColor,
                        isLoading = action.showLoading,
                        onItemClicked = onItemAction,
                    )
                }
            }
        }
    }

    /**
     * Pairs the action with the map from click ids to handlers that the mapper draws on.
     */
    data class MapperInput(
        val action: DeviceDetailsAction,
        val actionMapping: Map<String, () -> Unit>,
    )
}
