/*
 * Holds the schedule record in typed form: the id is a plain string, type is a model type and
 * schedules is non-null; createdAt still needs a contextual serializer.
 */
package freeze.model2

import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.freeze.model.SyraVoDataModel")
data class SyraVoDataModel(
    val id: String,
    val name: String,
    val type: LocationFreezeTypeDataModel,
    var schedules: Collection<SyraVoIntervalDataModel>,
    @Contextual val createdAt: kotlinx.datetime.LocalDateTime
)
