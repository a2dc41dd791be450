package app.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class that represents the stored WiFi motion sources.
 *
 * @param lastTimeSavedTimeStamp A timestamp of the last time the [sources] were saved.
 * @param sources The list of sources.
 */
@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.MeldaRoSourceDatabaseModel")
data class MeldaRoSourceDatabaseModel(val lastTimeSavedTimeStamp: Long, val sources: List<String>)
