/*
 * Kotlinx-serialization models for a JSON response that reports the LTE link, its connection flags
 * and whether the LTE service is configured on; State nests the link enum and the connection
 * flags, and ConfigState maps the service setting.
 */
package com.galdenix.wifi.data.lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LteStateResponseApiModel(
    @SerialName("lteState") val lteState: State,
    @SerialName("lteServiceConfig") val lteServiceConfig: ConfigState
) {
    /**
     * linkState accepts JSON null, but connectionState does not.
     */
    @Serializable
    data class State(
        @SerialName("linkState") val linkState: LinkState?,
        @SerialName("connectionState") val connectionState: ConnectionState
    ) {
        /**
         * Both flags are nullable, so a JSON null decodes to null rather than false.
         */
        @Serializable
        data class ConnectionState(
            @SerialName("active") val isActive: Boolean?,
            @SerialName("forced") val isForced: Boolean?
        )

        @Serializable
        enum class LinkState {
            /**
             * Constants match these exact spaced wire strings, and under default Json settings any
             * other string fails decoding.
             */
            @SerialName("No Modem") NO_MODEM,
            @SerialName("No Sim") NO_SIM,
            @SerialName("Bad Sim") BAD_SIM,
            @SerialName("No Coverage") NO_COVERAGE,
            @SerialName("No LTE Connection") NO_CONNECTION,
            @SerialName("LTE Link Up") LINK_ESTABLISHED,
            @SerialName("LTE Link Ready") LINK_READY
        }
    }

    @Serializable
    enum class ConfigState {
        @SerialName("Enabled") ENABLED,
        @SerialName("Disabled") DISABLED
    }
}
