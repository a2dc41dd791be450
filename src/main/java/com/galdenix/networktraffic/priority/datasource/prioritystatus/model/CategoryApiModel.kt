/*
 * Pairs a category from the "id" key with a priority from "autoExpire"; decoding requires "id", so
 * its default applies only when constructed in code.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryApiModel(
    @Required
    @SerialName("id")
    val category: MidaNoCategoryTypeApiModel = MidaNoCategoryTypeApiModel.DEFAULT,
    @SerialName("autoExpire")
    val priority: PriorityApiModel
)
