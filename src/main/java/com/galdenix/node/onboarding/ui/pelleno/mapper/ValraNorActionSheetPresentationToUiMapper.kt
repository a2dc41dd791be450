/*
 * Turns one setup option and a click callback into a single action-sheet row. mapInput picks the
 * row by the option's kind. Serial number and advanced configuration get a title-and-subtitle row,
 * while QR code and supported modems get an icon-and-text row. Any other option yields the shared
 * NoOpActionSheetItemDecorator. Every row it builds hands the same option back to the callback
 * when clicked, so the caller decides what happens next.
 */
package com.galdenix.node.onboarding.ui.pelleno.mapper

import app.valranor.model.ValraNorOption
import android.content.res.Resources
import app.actionsheet.items.ActionItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.IconTitleSubtitleItem
import app.actionsheet.items.NoOpActionSheetItemDecorator
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import com.galdenix.node.onboarding.ui.pelleno.mapper.ValraNorActionSheetPresentationToUiMapper.MapperInput

/**
 * Resources is used only to look up label strings, and icons are passed as drawable resource ids.
 */
class ValraNorActionSheetPresentationToUiMapper(
    private val resources: Resources
) : UiMapper<ValraNorActionSheetPresentationToUiMapper.MapperInput, ActionItem>() {

    override fun mapInput(input: MapperInput) = with(input) {
        // SerialNumberOption and AdvancedConfigurationOption are matched as single values by
        // equality. QrCodeOption and SupportedModemsOption are matched by type with is, so any
        // instance of those types maps to the same row.
        when (setupOption) {
            ValraNorOption.SerialNumberOption -> with(resources) {
                IconTitleSubtitleItem(
                    label = getString(R.string.other_setup_options_action_enter_serial_label),
                    secondaryLabel = getString(R.string.other_setup_options_action_enter_serial_sub_label),
                    iconResourceId = R.drawable.ic_keyboard,
                    onItemClicked = { action.invoke(setupOption) })
            }
            is ValraNorOption.QrCodeOption -> IconTextItem(
                label = resources.getString(R.string.other_setup_options_action_scan_qr_label),
                iconResId = R.drawable.ic_qr_code,
                onItemClicked = { action.invoke(setupOption) })
            ValraNorOption.AdvancedConfigurationOption -> with(resources) {
                IconTitleSubtitleItem(
                    label = getString(R.string.other_setup_options_action_advance_configuration_label),
                    secondaryLabel = getString(R.string.other_setup_options_action_advance_configuration_sub_label),
                    iconResourceId = R.drawable.ic_settings_gears,
                    onItemClicked = { action.invoke(setupOption) })
            }
            is ValraNorOption.SupportedModemsOption -> {
                // Only the supported modems row is highlighted, which shows its divider.
                IconTextItem(
                    label = resources.getString(R.string.other_setup_options_action_supported_modems_list_label),
                    iconResId = R.drawable.ic_modem,
                    highlighted = true,
                    onItemClicked = { action.invoke(setupOption) })
            }
            else -> NoOpActionSheetItemDecorator
        }
    }

    /**
     * Pairs the option to show with its callback. For example, tapping the QR row calls action
     * with that same QrCodeOption instance.
     */
    data class MapperInput(
        val setupOption: ValraNorOption,
        val action: (ValraNorOption) -> Unit
    )
}
