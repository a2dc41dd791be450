package mappers

import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import meldaro.MotionSettingsState

/**
 * The checked sensitivity chip's view id back to its level (the inverse of
 * MotionSettingsSelectorMapper), for MotionSettingsCard; no checked chip reads as the default
 * level.
 */
class WifiMotionSensitivityUiToPresentationMapper : UiMapper<Int, MotionSettingsState>() {
    override fun mapInput(input: Int): MotionSettingsState = when (input) {
        R.id.motion_settings_low_selector -> MotionSettingsState.Low
        R.id.motion_settings_medium_selector -> MotionSettingsState.Medium
        R.id.motion_settings_high_selector -> MotionSettingsState.High
        else -> MotionSettingsState.Default
    }
}
