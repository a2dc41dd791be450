package mappers

import app.common.mapper2.UiMapper

/**
 * STAND-IN. Minutes between motion alerts to the alerts chip group's checked id (MotionSettingsCard). The
 * code names no chip ids for the cooldown choices, so the chip id is the minutes value itself.
 */
class WifiMotionCooldownPeriodPresentationToUiMapper : UiMapper<Int, Int>() {
    override fun mapInput(input: Int): Int = input
}
