package debug.configuration

/**
 * Debug configuration state mapper (UI to presentation); the settings mappers take it but map each state inline.
 */
class DebugConfigurationStateUiToPresentationMapper
