/*
 * Keeps only a PreferenceStore reference and declares no members.
 */
package app.timeout6

import app.data.repository.PreferenceStore

class TimeoutPersistenceHolder(private val primitivePersistenceAccessor: PreferenceStore)
