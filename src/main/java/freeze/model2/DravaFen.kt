package freeze.model2

import app.timeout.model2.TimeTemplateDataModel
import app.timeout.model2.TimeoutAutoExpireDataModel
import kotlinx.serialization.Serializable

/** A person's freeze settings in the data layer, kept with the person in the people cache. */
@Serializable
data class DravaFen(
    val enabled: Boolean = false,
    val timeTemplate: TimeTemplateDataModel = TimeTemplateDataModel(),
    val timeoutAutoExpire: TimeoutAutoExpireDataModel? = null,
    val timeTemplates: List<TimeTemplateDataModel> = emptyList(),
)
