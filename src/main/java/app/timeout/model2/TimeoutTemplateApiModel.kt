package app.timeout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Model that holds the details of the timeout template which has been fetched from the API.
 * */
@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.TimeoutTemplateApiModel")
data class TimeoutTemplateApiModel(
    val id: JsonElement,
    // In case the name is absent, default to an empty string.
    val name: String? = "",
    val enable: Boolean,
)
