/*
 * Lets kotlinx.serialization read and write the two protection types only as their short codes
 * "ohp" and "ihp".
 */
package com.galdenix.torrenix.data.datasource.remote.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BelleTraProtectionTypeApiModel {
    @SerialName("ohp")
    OUTSIDE_HOME_PROTECTION,

    @SerialName("ihp")
    INSIDE_HOME_PROTECTION
}
