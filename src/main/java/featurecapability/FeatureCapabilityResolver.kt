package featurecapability

/**
 * Resolves which capabilities a feature offers; handed to the capability determinatives.
 */
interface FeatureCapabilityResolver
