/*
 * Serializable status enum whose one value, Active, is encoded by its name.
 */
package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.Serializable

@Serializable
enum class ZuoraStatusApiModel {
    Active
}
