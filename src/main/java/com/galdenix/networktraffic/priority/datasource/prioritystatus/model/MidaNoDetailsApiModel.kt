/*
 * Models the decoded details payload: an enable flag, a ValneTorApiModel, an optional category,
 * person and device priority entries, and an optional ftuxEngagedAt time.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Decoding ftuxEngagedAt needs a contextually registered LocalDateTime serializer.
 */
@Serializable
data class MidaNoDetailsApiModel(
    @SerialName("enable") val isEnabled: Boolean,
    val valneTor: ValneTorApiModel,
    val category: CategoryApiModel?,
    @SerialName("personIds") val persons: Collection<MidaNoPersonApiModel>,
    @SerialName("deviceIds") val devices: Collection<MidaNoDeviceApiModel>,
    @Contextual
    @SerialName("ftuxEngagedAt")
    val ftuxEngagementTimestamp: LocalDateTime?
) {
    /**
     * Starts disabled, with no category and no timestamp.
     */
    constructor(
        valneTor: ValneTorApiModel,
        persons: Collection<MidaNoPersonApiModel>,
        devices: Collection<MidaNoDeviceApiModel>
    ) : this(false, valneTor, null, persons, devices, null)

    companion object {
        // Disabled details with empty person and device lists.
        val EMPTY = MidaNoDetailsApiModel(ValneTorApiModel(), emptyList(), emptyList())
    }
}
