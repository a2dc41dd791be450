/*
 * Holds one PrimitivePreferences accessor, exposed as a read-only property.
 */
package app.data.source

import app.data.repository.PrimitivePreferences

class PrimitivePersistenceHolder constructor(val dataAccessor: PrimitivePreferences)
