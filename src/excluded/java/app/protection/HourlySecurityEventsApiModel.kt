/*
 * Holds eight event categories, each as a list of integer rows, for kotlinx.serialization to
 * encode or decode.
 */
package app.protection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to the shared ZeroMatrixHolder.grid, so any category missing from the input
 * decodes to that value instead of failing.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.datasource.remote.model.HourlySecurityEventsApiModel")
data class HourlySecurityEventsApiModel(
    val anomaly: List<List<Int>> = ZeroMatrixHolder.grid,
    val secureAndProtect: List<List<Int>> = ZeroMatrixHolder.grid,
    val ipThreat: List<List<Int>> = ZeroMatrixHolder.grid,
    val adBlocking: List<List<Int>> = ZeroMatrixHolder.grid,
    val kids: List<List<Int>> = ZeroMatrixHolder.grid,
    val teenagers: List<List<Int>> = ZeroMatrixHolder.grid,
    val adultAndSensitive: List<List<Int>> = ZeroMatrixHolder.grid,
    val workAppropriate: List<List<Int>> = ZeroMatrixHolder.grid,
)
