package app.tracking

/**
 * Base type for feature keys, each carrying a fixed string key.
 */
abstract class FeatureKey(val key: String)
