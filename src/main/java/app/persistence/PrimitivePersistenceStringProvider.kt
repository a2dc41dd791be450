/*
 * Supplies the cloud environment id from stored preferences.
 */
package app.persistence

import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import cloudenvironment.CloudEnvironmentIdProvider

internal class PrimitivePersistenceStringProvider(
    private val primitivePersistenceAccessor: PreferenceStore
) : CloudEnvironmentIdProvider {

    /**
     * Read on every access rather than cached; a null stored value falls back to "gamma".
     */
    override val cloudEnvironmentId: String
        get() = primitivePersistenceAccessor.readText(StringKey.GlobalAuthCloudEnvironmentId)
            ?: "gamma"
}
