package com.galdenix.wifi.data.internetaccess.model

import kotlinx.serialization.Serializable

@Serializable
sealed class InternetAccessStateDataModel {
    @Serializable
    object Accessible : InternetAccessStateDataModel()

    @Serializable
    data class Timeout(val timeLeftInMillis: Long) : InternetAccessStateDataModel()

    @Serializable
    data class Frozen(val templateId: String) : InternetAccessStateDataModel()

    /**
     * Carries both the remaining milliseconds of Timeout and the templateId of Frozen in one
     * state.
     */
    @Serializable
    data class FrozenTimeout(val timeLeftInMillis: Long, val templateId: String) : InternetAccessStateDataModel()

    @Serializable
    object IndefinitelyFrozen : InternetAccessStateDataModel()
}
