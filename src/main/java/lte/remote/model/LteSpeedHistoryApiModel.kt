/*
 * Pairs download and upload speed histories; decoding fails if either list is missing.
 */
package lte.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LteSpeedHistoryApiModel(
    val downloadSpeeds: List<LteSpeedHistoryResultApiModel>,
    val uploadSpeeds: List<LteSpeedHistoryResultApiModel>
)
