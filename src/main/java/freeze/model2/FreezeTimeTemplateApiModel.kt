package freeze.model2

import app.timeout.model2.TimeoutAutoExpireApiModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import kotlinx.serialization.Serializable

/** A person's freeze settings as the cloud sends them: the default template, the auto-expiring timeout and the time templates. */
@Serializable
data class FreezeTimeTemplateApiModel(
    val enabled: Boolean = false,
    val timeTemplate: TimeTemplateApiModel? = null,
    val timeoutAutoExpire: TimeoutAutoExpireApiModel? = null,
    val timeTemplates: List<TimeTemplateApiModel>? = null,
)
