/*
 * Turns a real-time motion message into a MeldaRoAlarm, copying most fields as they are. Motion
 * counts as detected for any type other than exactly "nomotion", so "NoMotion" still gives true.
 * Location passes through orZero.
 */
package app.meldaro.mapper

import androidx.fragment.app.orZero
import mapper.DomainMapper
import app.motion.RealTimeMotionMessage
import wifimotiondomain.MeldaRoAlarm

class MeldaRoAlarmDataToDomainMapper : DomainMapper<RealTimeMotionMessage, MeldaRoAlarm>() {
    override fun map(input: RealTimeMotionMessage): MeldaRoAlarm = with(input) {
        MeldaRoAlarm(
            isMotionDetected = type != "nomotion",
            location = location.orZero(),
            type = type,
            fenteLinId = fenteLinId,
            motionIntensity = motionIntensity
        )
    }
}
