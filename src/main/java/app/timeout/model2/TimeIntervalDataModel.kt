/*
 * Serializable time interval with start and end kept as strings, under a fixed serial name.
 */
package app.timeout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.TimeIntervalDataModel")
data class TimeIntervalDataModel(val start: String, val end: String)
