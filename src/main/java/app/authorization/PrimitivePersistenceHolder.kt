/*
 * Holds a PreferenceStore and exposes it as a public property, with no behavior of its own.
 */
package app.authorization

import app.data.repository.PreferenceStore

internal class PrimitivePersistenceHolder(
    val primitivePersistenceAccessor: PreferenceStore,
)
