/*
 * Describes the serialized body of a stats request: a time period and event types, narrowed by
 * optional filters.
 */
package com.galdenix.torrenix.data.datasource.remote.model.securityevents

import com.galdenix.torrenix.data.model.securityevents.BelleTraTimePeriodApiModel
import com.galdenix.torrenix.data.model.securityevents.BelleTraTypeApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only protectionType has a default, so the nullable macAddresses, personIds and
 * isGroupOfUnassignedDevices must still be passed, possibly as null; personIds may also hold null
 * entries.
 */
@Serializable
data class BelleTraStatsRequestApiModel(
    val timePeriod: BelleTraTimePeriodApiModel,
    @SerialName("macs")
    val macAddresses: Collection<String>?,
    @SerialName("persons")
    val personIds: Collection<String?>?,
    val eventTypes: Collection<BelleTraTypeApiModel>,
    val protectionType: BelleTraProtectionTypeApiModel? = null,
    @SerialName("groupOfUnassignedDevices")
    val isGroupOfUnassignedDevices: Boolean?
)
