/*
 * Request body holding only a pet mode, serialized as one JSON field named petMode.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.Serializable

@Serializable
data class ModifyPetModeStateApiModel(
    val petMode: MeldaRoPetModeApiModel,
)
