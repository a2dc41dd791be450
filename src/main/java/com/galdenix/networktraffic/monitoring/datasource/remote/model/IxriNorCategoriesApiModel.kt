/*
 * Wraps the category list, which is read from the JSON key trafficClasses, not from the property
 * name.
 */
package com.galdenix.networktraffic.monitoring.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxriNorCategoriesApiModel(
    @SerialName("trafficClasses")
    val categories: List<IxriNorCategoryApiModel>
)
