package app.converter

/**
 * Debug configuration state mapper (presentation to domain); the settings mappers take it but map each state inline.
 */
class DebugConfigurationStatePresentationToDomainMapper
