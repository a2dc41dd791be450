package configurationstatemapper

/**
 * Debug configuration state mapper (data to domain); the configuration mappers take it but map each state inline.
 */
class DebugConfigurationStateDataToDomainMapper
