/*
 * Models a serializable, closed set of internet access states; some carry remaining time in
 * milliseconds, a template id, or both.
 */
package com.galdenix.wifi.data.internetaccess

import kotlinx.serialization.Serializable

/**
 * Each subclass is annotated too, so kotlinx.serialization can encode this sealed hierarchy
 * polymorphically.
 */
@Serializable
sealed class InternetAccessStateDataModel {
    @Serializable
    object Accessible : InternetAccessStateDataModel()

    @Serializable
    data class Timeout(val timeLeftInMillis: Long) : InternetAccessStateDataModel()

    @Serializable
    object IndefinitelyFrozen : InternetAccessStateDataModel()

    @Serializable
    data class Frozen(val templateId: String) : InternetAccessStateDataModel()

    @Serializable
    data class FrozenTimeout(val timeLeftInMillis: Long, val templateId: String) :
        InternetAccessStateDataModel()
}
