package app.data.repository

/**
 * A value that can be kept in a [TypedStore] (e.g. a [PersistableWrapper]).
 */
interface FeatureCapabilityOutput
