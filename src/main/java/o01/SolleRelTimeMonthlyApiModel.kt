package o01

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Decoding outageMonth fails unless a contextual serializer for LocalDateTime is registered.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.sollerel.remote.model.SolleRelTimeMonthlyApiModel")
data class SolleRelTimeMonthlyApiModel(
    @Contextual val outageMonth: LocalDateTime,
    val outageMonthNumber: Int,
    val timeInMinutes: Long
)
