/*
 * Every property has a default, so kotlinx.serialization decodes a response that lacks any key
 * instead of failing.
 */
package model

import kotlinx.serialization.Serializable

/** The partner configuration of the customer (GET .../customerSupportConfigurations). */
@Serializable
data class PartnerConfigurationResponse(
    val settings: Settings? = null,
    val partner: Partner? = null,
) {
    /**
     * A missing flag reads as null, not false.
     */
    @Serializable
    data class Settings(
        val troubleShooting: Boolean? = null,
        val rename: Boolean? = null,
        val torreNix: Boolean? = null,
    )

    @Serializable
    data class Partner(
        val admin: String? = null,
    )
}
