package com.galdenix.wifi.data.subscription.model

import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as h_2

/**
 * Only zuoraStatus has a default value. The h_2 fields use contextual serializers, so a serializer
 * for h_2 must be registered with the format.
 */
@Serializable
data class SubscriptionApiModel(
    val status: SubscriptionStatusApiModel,
    @SerialName("term") val termMonthsCount: Int?,
    val ratePlanChargeId: String?,
    @Contextual val effectiveAt: h_2?,
    @Contextual val expiresAt: h_2?,
    val serviceLevel: LocationApiModel.ServiceLevelsApiModel?,
    val zuoraStatus: ZuoraStatusApiModel? = null,
    @SerialName("gracePeriod") val isGracePeriod: Boolean?,
    @Contextual val gracePeriodStartDate: h_2?
)
