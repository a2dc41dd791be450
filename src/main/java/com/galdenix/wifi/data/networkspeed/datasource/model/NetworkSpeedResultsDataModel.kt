/*
 * Models a speed-test outcome as either no results, or download and upload speeds in Mbps with a
 * millisecond timestamp and a manual-test flag.
 */
package com.galdenix.wifi.data.networkspeed.datasource.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkSpeedResultsDataModel {

    /**
     * A single shared instance that stands for the case where no measurement exists.
     */
    @Serializable
    object NoResults : NetworkSpeedResultsDataModel()

    @Serializable
    data class Results(
        val downloadSpeedInMbps: Float,
        val uploadSpeedInMbps: Float,
        val lastMeasuredAtInMilliseconds: Long,
        val isManualTest: Boolean
    ) : NetworkSpeedResultsDataModel()
}
