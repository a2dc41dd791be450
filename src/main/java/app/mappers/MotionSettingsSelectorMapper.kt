package app.mappers

import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import meldaro.MotionSettingsState

/**
 * Converts a MotionSettingsState into the view id of its selector. Input that is not a
 * MotionSettingsState throws ClassCastException. Because the when has no else branch, a new level
 * needs a matching branch here.
 */
class MotionSettingsSelectorMapper : UiMapper<Any, Int>() {

    override fun mapInput(input: Any): Int =
        when (input as MotionSettingsState) {
            MotionSettingsState.Low -> R.id.motion_settings_low_selector
            MotionSettingsState.Medium -> R.id.motion_settings_medium_selector
            MotionSettingsState.High -> R.id.motion_settings_high_selector
        }
}
