/*
 * Sealed set of freeze states produced by the mapper, each carrying an enabled freeze id and
 * serializable with kotlinx.serialization.
 */
package com.galdenix.wifi.data.freeze.state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FreezeStateDataModel(open val enabledFreezeId: String) {
    /**
     * Each data subtype gives its overridden id its own serial name.
     */
    @Serializable
    data class Frozen(@SerialName("frozenEnabledFreezeId") override val enabledFreezeId: String) :
        FreezeStateDataModel(enabledFreezeId)
    @Serializable
    object Indefinite : FreezeStateDataModel(enabledFreezeId = "forever")
    @Serializable
    data class Scheduled(@SerialName("ScheduledEnabledFreezeId") override val enabledFreezeId: String) :
        FreezeStateDataModel(enabledFreezeId)
    @Serializable
    data class ScheduledOneTimeAccess(@SerialName("ScheduledOneTimeEnabledFreezeId") override val enabledFreezeId: String) :
        FreezeStateDataModel(enabledFreezeId)
    @Serializable
    object NotSet : FreezeStateDataModel("")
}
