package mappers

import app.common.mapper2.UiMapper

/**
 * STAND-IN. The alerts chip group's checked id back to minutes between alerts (the inverse of
 * WifiMotionCooldownPeriodPresentationToUiMapper), for MotionSettingsCard.
 */
class WifiMotionCooldownPeriodUiToPresentationMapper : UiMapper<Int, Int>() {
    override fun mapInput(input: Int): Int = input
}
