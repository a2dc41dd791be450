package app.meldaro.mapper

import apimapping.DataToApiMapper
import app.motion.MeldaRoModifySmartActivationStateApiModel

/** Smart (home/away) activation of alerts on or off as its request, for MeldaRoRemoteDataSource. */
class ModifySmartActivationMapper : DataToApiMapper<Boolean, MeldaRoModifySmartActivationStateApiModel>() {
    override fun toApi(input: Boolean) = MeldaRoModifySmartActivationStateApiModel(isAlertsAutoActivationEnabled = input)
}
