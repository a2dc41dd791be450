package securityevent

import app.meldevex.Category
import com.galdenix.torrenix.domain.model.SecurityEventQueryType

/** What one protected event tells: the host, the device that asked for it, when, why and how the host was read. */
data class SecurityEventInfo(
    val eventId: String,
    val hostName: String,
    val deviceName: String,
    val deviceMacAddress: String,
    val createdAt: Long,
    val securityEventType: Category,
    val isAdBlocking: Boolean,
    val reason: String,
    val queryType: SecurityEventQueryType,
    val isFlexLocation: Boolean
)
