package com.galdenix.wifi.data.lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the payload still decode.
 */
@Serializable
data class LteEnablementStateApiModel(
    val serviceOwner: ServiceOwner? = null,
    val isHardwareCapable: Boolean? = null,
    val isBradeVia: Boolean? = null,
    val isGateway: Boolean? = null
) {
    @Serializable
    enum class ServiceOwner {
        @SerialName("CSP")
        CSP_CUSTOMER,

        @SerialName("Customer")
        CUSTOMER
    }
}
