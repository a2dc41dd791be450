/*
 * Serializable stored form of a speed test result: either the NoResult marker, or a Result with
 * download and upload speeds, a millisecond timestamp and a node name.
 */
package com.galdenix.wifi.data.deviceinternetspeed.model

import kotlinx.serialization.Serializable

@Serializable
sealed class DeviceInternetSpeedTestResultPersistenceModel {

    @Serializable
    object NoResult : DeviceInternetSpeedTestResultPersistenceModel()

    @Serializable
    data class Result(
        val downloadSpeedInMegabitsPerSecond: Float,
        val uploadSpeedInMegabitsPerSecond: Float,
        val timestampInMilliseconds: Long,
        val nodeName: String
    ) : DeviceInternetSpeedTestResultPersistenceModel()
}
