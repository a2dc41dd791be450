/*
 * Wraps a PrimitivePreferences instance and exposes it unchanged through the accessor property.
 */
package app.persistence3

import app.data.repository.PrimitivePreferences

class PersistenceHolder(primitivePersistenceDataAccessor: PrimitivePreferences) {
    val accessor: PrimitivePreferences = primitivePersistenceDataAccessor
}
