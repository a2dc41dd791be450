package app.data.repository

/** Contains the unique key and default value for a persisted [Float]. */
abstract class FloatPersistenceKey(val key: String, val defaultValue: Float)
