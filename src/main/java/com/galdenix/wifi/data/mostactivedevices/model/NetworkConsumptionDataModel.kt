/*
 * Serializable result of a network consumption lookup: either NoResults, or Results with download
 * and upload totals as Long values.
 */
package com.galdenix.wifi.data.mostactivedevices.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkConsumptionDataModel {

    @Serializable
    object NoResults : NetworkConsumptionDataModel()

    @Serializable
    data class Results(
        val downloadInMbs: Long,
        val uploadInMbs: Long
    ) : NetworkConsumptionDataModel()
}
