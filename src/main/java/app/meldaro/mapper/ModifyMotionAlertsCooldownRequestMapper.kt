package app.meldaro.mapper

import app.freeze6.DateTimeConstants
import apimapping.DataToApiMapper
import app.motion.ModifyMotionAlertsCooldownRequestApiModel

/**
 * The time between alerts, in minutes as the settings screen keeps it, sent in seconds (the
 * settings are read back divided by 60), for MeldaRoRemoteDataSource.
 */
class ModifyMotionAlertsCooldownRequestMapper : DataToApiMapper<Int, ModifyMotionAlertsCooldownRequestApiModel>() {
    override fun toApi(input: Int) = ModifyMotionAlertsCooldownRequestApiModel(timeBetweenAlertsInSeconds = input * DateTimeConstants.SECONDS_PER_MINUTE)
}
