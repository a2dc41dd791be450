package app.speedtest2

/**
 * One capability that a feature offers when its configuration allows it.
 */
interface FeatureCapability
