package upsell

/**
 * Marks the upsell feature's configuration (see UpsellFeatureConfigurationDataModel).
 */
interface UpsellConfigurationSource
