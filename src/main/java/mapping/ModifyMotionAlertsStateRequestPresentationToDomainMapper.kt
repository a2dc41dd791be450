package mapping

import app.motion.model.ModifyMotionAlertsStateRequestDomainModel

/**
 * Motion alerts turned on or off on the screen, as the request to change them (the source left to the
 * request's default: the user), for MotionAlertsStateViewModel.
 */
class ModifyMotionAlertsStateRequestPresentationToDomainMapper {
    operator fun invoke(isEnabled: Boolean) = ModifyMotionAlertsStateRequestDomainModel(isEnabled = isEnabled)
}
