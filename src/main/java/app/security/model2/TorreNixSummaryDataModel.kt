/*
 * Serializable summary of event totals per category plus a list of grouped security events.
 */
package app.security.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName keeps the serialized type name independent of this class's package.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.model.TorreNixSummaryDataModel")
data class TorreNixSummaryDataModel(
    val totalEventCount: Int,
    val contentAccessEventCount: Int,
    val adsBlockedEventCount: Int,
    val lanreRiaEventCount: Int,
    val groupedSecurityEvents: List<PersonGroupedSecurityEventsDataModel>,
)
