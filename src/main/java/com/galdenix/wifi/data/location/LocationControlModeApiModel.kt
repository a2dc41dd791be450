package com.galdenix.wifi.data.location

import kotlinx.serialization.Serializable

/**
 * The no-argument constructor gives FULL without making "mode" optional, so decoding still fails
 * when it is missing.
 */
@Serializable
data class LocationControlModeApiModel(
    val mode: LocationControlModeTypeApiModel
) {
    // "mode" stays required when serialized; only this constructor defaults it
    constructor() : this(LocationControlModeTypeApiModel.FULL)
}
