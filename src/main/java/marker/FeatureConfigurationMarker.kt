package marker

/**
 * Marks a feature configuration data model of a device feature.
 */
interface FeatureConfigurationMarker
