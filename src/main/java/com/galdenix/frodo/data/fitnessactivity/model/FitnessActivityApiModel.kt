/*
 * Describes one finished or running fitness activity as decoded from JSON by
 * kotlinx.serialization, mapping the server's keys onto clearer Kotlin property names.
 */
package com.galdenix.frodo.data.fitnessactivity.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Activity id, start time, state, type id and user id have no defaults, so a missing key fails
 * decoding; a missing duration or high heart rate becomes 0, and other missing metrics become
 * null.
 */
@Serializable
internal data class FitnessActivityApiModel(
    @SerialName("activityId")
    val fitnessActivityId: String,
    @SerialName("avgHrRate")
    val averageHeartRate: Int? = null,
    @SerialName("avgSpo2")
    val averageSpo2: Int? = null,
    @SerialName("duration")
    val durationSeconds: Long? = 0L,
    @SerialName("highHrRate")
    val highHeartRate: Int? = 0,
    @SerialName("highSpo2")
    val highSpo2: Int? = null,
    @SerialName("lowHrRate")
    val lowHeartRate: Int? = null,
    @SerialName("lowSpo2")
    val lowSpo2: Int? = null,
    @SerialName("startTimeStamp")
    val startTimeSeconds: Long,
    @SerialName("state")
    val fitnessActivityState: FitnessActivityState,
    @SerialName("stepCount")
    val stepCount: Int? = null,
    @SerialName("fitnessActivityTypeId")
    val fitnessTypeId: Int,
    @SerialName("userId")
    val customerId: String,
) {

    @Serializable
    internal enum class FitnessActivityState {
        /**
         * Only the strings inProgress and completed decode, and any other state value fails under
         * default Json settings.
         */
        @SerialName("inProgress")
        IN_PROGRESS,
        @SerialName("completed")
        COMPLETED
    }

}
