package app.data.repository

import java.util.UUID

/**
 * Handles type specific persistence for values
 *
 * @param defaultValue The value persisted when it has no value saved by the user
 *
 */
abstract class PersistableValue<MODEL: FeatureCapabilityOutput>(open val defaultValue: MODEL) {
    /**
     * A fresh random key is generated per instance, so a new instance never finds a value stored
     * under a previous one.
     */
    val key = UUID.randomUUID().toString()
}
