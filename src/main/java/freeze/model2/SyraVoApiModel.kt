/*
 * Mirrors a schedule record as received in JSON; the id stays a raw JsonElement, so both string
 * and numeric ids decode.
 */
package freeze.model2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.galdenix.wifi.data.freeze.model.SyraVoApiModel")
data class SyraVoApiModel(
    val id: JsonElement,
    val name: String,
    val type: String,
    var schedules: List<SyraVoIntervalApiModel>?,
    @Contextual val createdAt: kotlinx.datetime.LocalDateTime
) {
    @Serializable
    @SerialName("com.galdenix.wifi.data.freeze.model.SyraVoApiModel.SyraVoIntervalApiModel")
    data class SyraVoIntervalApiModel(
        var startTime: String?,
        var endTime: String?,
        var daysOfWeek: List<Int>?
    )
}
