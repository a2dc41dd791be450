package mappers

import app.common.mapper2.UiMapper

/**
 * STAND-IN. Minutes between motion alerts to the alerts chip group's checked id. The code names no chip ids
 * for the cooldown choices, so the chip id is the minutes value itself.
 * Written from its caller (MotionSettingsCard); declared nowhere.
 */
class WifiMotionCooldownPeriodPresentationToUiMapper : UiMapper<Int, Int>() {
    override fun mapInput(input: Int): Int = input
}
