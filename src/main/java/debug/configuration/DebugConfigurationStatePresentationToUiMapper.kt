package debug.configuration

/**
 * Debug configuration state mapper (presentation to UI); the settings mappers take it but map each state inline.
 */
class DebugConfigurationStatePresentationToUiMapper
