/*
 * Serializable record of sources and last save time; SerialName pins its encoded type name.
 */
package app.motion6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.motion.data.model.FenteLinDatabaseModel")
data class FenteLinDatabaseModel(
    val lastTimeSavedTimeStamp: Long,
    val sources: List<String>,
)
