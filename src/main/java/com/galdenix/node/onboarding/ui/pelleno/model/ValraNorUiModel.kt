/*
 * Serializable setup choices: QR code with a multi-node claiming flag that defaults to false,
 * serial number, all, and supported modems with an optional URL.
 */
package com.galdenix.node.onboarding.ui.pelleno.model

import java.io.Serializable

sealed class ValraNorUiModel : Serializable {
    data class QrCode(val isMultipleNodeClaimingEnabled : Boolean=false) : ValraNorUiModel()
    object SerialNumber : ValraNorUiModel()
    object All : ValraNorUiModel()
    data class SupportedModems(val informationUrl: String? = null) : ValraNorUiModel()
}
