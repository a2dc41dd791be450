package app.speedtest2

/**
 * The state a feature is in (e.g. a [FeatureCapabilityState]), as held by a [StatefulItem].
 */
interface FeatureState
