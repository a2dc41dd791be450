/*
 * Serializable quarantine settings: an on/off flag with optional enable time, plus optional
 * blacklist and whitelist entries keyed by fqdn, each with optional ttl, creation time and reason.
 */
package com.galdenix.wifi.data.quarantine.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
class QuarantineApiModel(
    var enable: Boolean = false,
    @Contextual var enableAt: LocalDateTime? = null,
    var anomalyBlacklist: ArrayList<QuarantineRequestApiModel>? = null,
    var anomalyWhitelist: ArrayList<QuarantineRequestApiModel>? = null,
) {
    @Serializable
    enum class QuarantineReasonApiModel {
        @SerialName("trust")
        TRUST,

        @SerialName("fixed")
        FIXED
    }

    @Serializable
    data class QuarantineRequestApiModel(
        val fqdn: String,
        val ttl: Long? = null,
        @Contextual val createdAt: LocalDateTime? = null,
        val enableQuarantine: Boolean = false,
        val reason: QuarantineReasonApiModel? = null,
    )
}
