package securityeventmapper

import securityevent.SecurityEventQueryTypePresentation
import t41.SecurityEventBadge

/** Maps a tapped row badge to how the event's host was read. */
class SecurityEventQueryTypeUiToPresentationMapper {
    fun map(badge: SecurityEventBadge): SecurityEventQueryTypePresentation = when (badge) {
        SecurityEventBadge.ENCRYPTED -> SecurityEventQueryTypePresentation.Sni
        SecurityEventBadge.NONE -> SecurityEventQueryTypePresentation.Plain
    }
}
