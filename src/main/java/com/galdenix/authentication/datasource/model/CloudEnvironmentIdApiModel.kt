/*
 * Lists cloud environment identifiers, each with a serialized name used by kotlinx.serialization
 * and a separate apiValue string; the two do not always match.
 */
package com.galdenix.authentication.datasource.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class CloudEnvironmentIdApiModel(val apiValue: String) {
    @SerialName("ci")
    CI("ci"),

    /**
     * DOG1 is decoded from dog1, but its apiValue equals DOGFOOD's, so apiValue alone cannot
     * distinguish these two constants.
     */
    @SerialName("dog1")
    DOG1("dogfood"),

    @SerialName("dogfood")
    DOGFOOD("dogfood"),

    @SerialName("beta")
    BETA("beta"),

    @SerialName("etna")
    ETNA("etna"),

    @SerialName("gamma")
    GAMMA("gamma"),

    @SerialName("kappa")
    KAPPA("kappa"),

    @SerialName("iota")
    IOTA("iota"),

    @SerialName("delta")
    DELTA("delta"),

    @SerialName("theta")
    THETA("theta"),

    @SerialName("thetadev")
    THETA_DEV("thetadev"),

    /**
     * The open sync constants use short serial names but camel-case apiValue strings.
     */
    @SerialName("osync")
    OPEN_SYNC_DOGFOOD("openSyncDogfood"),

    @SerialName("opensync")
    OPEN_SYNC_DEV("openSyncDev"),
}
