/*
 * Request body holding only a sensitivity value, serialized as one JSON field named sensitivity.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.Serializable

@Serializable
data class ModifyMeldaRoSensitivityApiModel(
    val sensitivity: MeldaRoSensitivityApiModel,
)
