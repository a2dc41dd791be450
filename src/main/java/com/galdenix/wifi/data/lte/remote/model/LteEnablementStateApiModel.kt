/*
 * Serializable LTE enablement state in which every field is nullable with a null default, so
 * missing keys decode as null, and config stays raw JSON.
 */
package com.galdenix.wifi.data.lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class LteEnablementStateApiModel(
    val serviceOwner: ServiceOwner? = null,
    val isHardwareCapable: Boolean? = null,
    val isBradeVia: Boolean? = null,
    val isGateway: Boolean? = null,
    val enabled: Boolean? = null,
    val config: JsonObject? = null,
    val unrestricted: Boolean? = null,
    val unlimited: Boolean? = null
) {
    @Serializable
    enum class ServiceOwner {
        /**
         * The wire value "CSP" decodes to CSP_CUSTOMER, not to a constant with the same name.
         */
        @SerialName("CSP")
        CSP_CUSTOMER,

        @SerialName("Customer")
        CUSTOMER
    }
}
