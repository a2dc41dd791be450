/*
 * Serializable freeze state under a fixed serial name, where suspended and forever are never null
 * and timeTemplates defaults to empty.
 */
package freeze.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.timeout.model2.TimeTemplateDataModel
import app.timeout.model2.TimeoutAutoExpireDataModel

/**
 * Only autoExpire may be null; missing fields decode to fresh empty templates, so readers need no
 * null checks for them.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.freeze.model.FreezeDataModel")
data class FreezeDataModel(
    var isFrozen: Boolean = false,
    var suspended: TimeTemplateDataModel = TimeTemplateDataModel(),
    var autoExpire: TimeoutAutoExpireDataModel? = null,
    var timeTemplates: Collection<TimeTemplateDataModel> = emptyList(),
    var forever: TimeTemplateDataModel = TimeTemplateDataModel(),
)
