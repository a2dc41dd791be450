package app.speedtest2

/**
 * Names a feature whose state a [StateProvider] fetches.
 */
interface FeatureStateResolver
