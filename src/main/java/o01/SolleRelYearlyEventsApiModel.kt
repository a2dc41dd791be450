/*
 * Holds one year's outage counts and durations, with a per-month breakdown, in serializable form.
 */
package o01

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * outageYear needs a contextual LocalDateTime serializer registered in the serializers module used
 * for decoding.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.sollerel.remote.model.SolleRelYearlyEventsApiModel")
internal data class SolleRelYearlyEventsApiModel(
    @Contextual
    val outageYear: LocalDateTime,
    val totalOutageEventsPerYear: Int,
    val totalOutageTimeInMinutesPerYear: Long,
    val totalOutageTimeInMinutesPerMonth: Collection<SolleRelTimeMonthlyApiModel>
)
