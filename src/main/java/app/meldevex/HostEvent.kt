/*
 * Sealed event type with two data-class cases: a remote connection identified by IP address and
 * device with optional location, and a top-level-domain event with optional host name and a
 * website category.
 */
package app.meldevex

import app.choice.Kind
import app.choice.Tier
import com.galdenix.torrenix.presentation.torrenix.model.WebsiteCategoryTypePresentation

sealed class HostEvent {

    /**
     * City, country and coordinate are each nullable and may be absent independently, while
     * approvalState is always required.
     */
    data class RemoteConnection(
        val ipAddress: String,
        val deviceName: String,
        val deviceMacAddress: String,
        val protectionType: Tier,
        val eventCount: Int,
        val city: String?,
        val country: String?,
        val coordinate: CoordinatePresentationModel?,
        val reportedAt: Long,
        val approvalState: ApprovalState
    ) : HostEvent()

    /**
     * Only hostName is nullable here; topLevelDomain and categoryType are required.
     */
    data class TopLevelDomain(
        val topLevelDomain: String,
        val hostName: String?,
        val deviceName: String,
        val deviceMacAddress: String,
        val eventType: Kind,
        val protectionType: Tier,
        val eventCount: Int,
        val reportedAt: Long,
        val categoryType: WebsiteCategoryTypePresentation
    ) : HostEvent()
}
