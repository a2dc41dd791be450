package o01

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as h_2

/**
 * Decoding outageMonth fails unless a contextual serializer for h_2 is registered.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.sollerel.remote.model.SolleRelTimeMonthlyApiModel")
data class SolleRelTimeMonthlyApiModel(
    @Contextual val outageMonth: h_2,
    val outageMonthNumber: Int,
    val timeInMinutes: Long
)
