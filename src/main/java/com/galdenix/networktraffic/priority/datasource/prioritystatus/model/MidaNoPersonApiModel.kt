/*
 * Describes one person entry: its id and the priority settings read from the autoExpire key.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MidaNoPersonApiModel(
    val id: String,
    @SerialName("autoExpire") val priority: PriorityApiModel
)
