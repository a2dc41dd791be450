package securityeventmapper

import securityevent.SecurityEventPresentation
import t41.SecurityEvent

/** The presentation a row of the protected events list shows. */
class SecurityEventUiToPresentationMapper {
    fun map(event: SecurityEvent): SecurityEventPresentation = event.presentation
}
