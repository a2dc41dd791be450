/*
 * Holds a serializable permission: an access level and optional notification options with a deep
 * link, each level sent under its lowercase serial name.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PermissionApiModel(
    val accessType: Type,
    val notificationOptions: NotificationOptions? = null,
) {

    // Defaults to an owner permission without notification options
    constructor() : this(Type.OWNER)

    @Serializable
    data class NotificationOptions(
        val deepLink: String,
    )

    @Serializable
    enum class Type {
        // Decoding "admin" yields FULL_ACCESS, not a value named ADMIN.
        @SerialName("admin")
        FULL_ACCESS,

        @SerialName("readonly")
        READ_ONLY,

        @SerialName("none")
        NONE,

        @SerialName("owner")
        OWNER,
    }
}
