/*
 * Serializable record of the last review's timestamp in milliseconds and app version, stored under
 * a fixed serial name.
 */
package inappreview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.residential.data.inappreview.model.InAppReviewRequestDataModel")
data class InAppReviewRequestDataModel(
    val lastReviewedTimestampMillis: Long,
    val lastReviewedAppVersion: String
)
