package com.galdenix.wifi.data.subscription.model

import com.galdenix.wifi.data.location.model.remote.LocationApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Only zuoraStatus has a default value. The LocalDateTime fields use contextual serializers, so a serializer
 * for LocalDateTime must be registered with the format.
 */
@Serializable
data class SubscriptionApiModel(
    val status: SubscriptionStatusApiModel,
    @SerialName("term") val termMonthsCount: Int?,
    val ratePlanChargeId: String?,
    @Contextual val effectiveAt: LocalDateTime?,
    @Contextual val expiresAt: LocalDateTime?,
    val serviceLevel: LocationApiModel.ServiceLevelsApiModel?,
    val zuoraStatus: ZuoraStatusApiModel? = null,
    @SerialName("gracePeriod") val isGracePeriod: Boolean?,
    @Contextual val gracePeriodStartDate: LocalDateTime?
)
