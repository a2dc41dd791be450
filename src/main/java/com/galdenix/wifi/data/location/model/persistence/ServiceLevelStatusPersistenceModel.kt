/*
 * Three service levels, serialized by constant name, so renaming a constant changes the stored
 * values.
 */
package com.galdenix.wifi.data.location.model.persistence

import kotlinx.serialization.Serializable

@Serializable
enum class ServiceLevelStatusPersistenceModel {
    FULL,
    BASIC,
    NONE
}
