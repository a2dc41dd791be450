package configurationstatemapper

/**
 * Debug configuration state mapper (domain to data); the configuration mappers take it but map each state inline.
 */
class DebugConfigurationStateDomainToDataMapper
