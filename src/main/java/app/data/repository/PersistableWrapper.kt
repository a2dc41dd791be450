package app.data.repository

/**
 * Wraps a value so that it can be persisted
 *
 * @param wrappedValue The wrapped value
 */
data class PersistableWrapper<MODEL>(val wrappedValue: MODEL): FeatureCapabilityOutput
