/*
 * Mutable serializable interval with start and end kept as strings and weekdays as integers.
 */
package freeze.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.freeze.model.SyraVoIntervalDataModel")
data class SyraVoIntervalDataModel(var start: String, var end: String, var daysOfWeek: List<Int>)
