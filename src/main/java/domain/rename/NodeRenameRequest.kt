package domain.rename

/** The name callers use for [NodeRenameRequestDomainModel]. */
typealias NodeRenameRequest = NodeRenameRequestDomainModel
