/*
 * Request body pairing an optional category with the persons and devices to update, each carrying
 * its own expiry.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are personIds and deviceIds.
 */
@Serializable
data class UpdateCurrentPriorityRequestApiModel(
    val category: UpdateMidaNoCategoryApiModel?,
    @SerialName("personIds") val persons: List<UpdateMidaNoApiModel>,
    @SerialName("deviceIds") val devices: List<UpdateMidaNoApiModel>
)
