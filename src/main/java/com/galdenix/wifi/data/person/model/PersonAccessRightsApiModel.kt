/*
 * Holds a person's serializable access rights: an access type and an account status, which falls
 * back to NONE when decoded input has no status field.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PersonAccessRightsApiModel(
    val accessType: AccessType,
    val status: AccountStatus = AccountStatus.NONE,
) {


    @Serializable
    enum class AccessType {
        @SerialName("admin")
        ADMIN,

        @SerialName("readonly")
        READONLY,

        @SerialName("owner")
        OWNER,

        @SerialName("none")
        NONE
    }

    @Serializable
    enum class AccountStatus {
        @SerialName("pending")
        PENDING,

        @SerialName("active")
        ACTIVE,

        /**
         * Matches only uppercase "NONE", unlike the lowercase access type name.
         */
        @SerialName("NONE")
        NONE
    }
}
