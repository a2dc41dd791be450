package app.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class that represents a change of the smart activation state of the motion detector.
 *
 * @param isAlertsAutoActivationEnabled Is smart alerts auto activation enabled.
 */
@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.MeldaRoModifySmartActivationStateApiModel")
data class MeldaRoModifySmartActivationStateApiModel(
    @SerialName("homeAwayActive") val isAlertsAutoActivationEnabled: Boolean
)
