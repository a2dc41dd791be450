package app.node.domain

/** The name callers use for [NodeConfigurationDomainModel]. */
typealias NodeConfiguration = NodeConfigurationDomainModel
