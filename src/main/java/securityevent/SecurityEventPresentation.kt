package securityevent

/** A protected event and where its host stands in approval; a blocked host waits for approval. */
sealed class SecurityEventPresentation(val info: SecurityEventInfo) {

    class ApprovalRequired(info: SecurityEventInfo) : SecurityEventPresentation(info)

    class ApprovalPending(info: SecurityEventInfo) : SecurityEventPresentation(info)

    class Approved(info: SecurityEventInfo) : SecurityEventPresentation(info)

    class Dismissed(info: SecurityEventInfo) : SecurityEventPresentation(info)

    /** An event of the work (flex) network is not approved from here: it gets the disapproved notice instead. */
    fun needsApprovalDialog(): Boolean = info.isFlexLocation
}
