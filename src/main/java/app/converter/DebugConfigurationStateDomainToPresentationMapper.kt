package app.converter

/**
 * Debug configuration state mapper (domain to presentation); the settings mappers take it but map each state inline.
 */
class DebugConfigurationStateDomainToPresentationMapper
