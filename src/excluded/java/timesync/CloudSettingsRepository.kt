/*
 * Builds a CloudSettings value from two boolean cloud configuration keys and wraps it in a
 * FlowResult, while flush, onStart and onStop do nothing.
 */
package timesync

import cloudconfig.CloudConfigurationAccessor
import model.CloudSettings
import result.Flow2
import result.FlowResult

class CloudSettingsRepository(
    private val accessor: CloudConfigurationAccessor
) : RemoteAccessProtection {

    /**
     * Both flags are read afresh on each call.
     */
    override suspend fun loadSettings(): Flow2<CloudSettings> =
        FlowResult(CloudSettings(
            securityPassesEnabled = accessor.getBoolean(ConnectionMediumApiToDataMapper),
            trackDeviceIdEnabled = accessor.getBoolean(TorreNixSettingsDefaults)
        ))

    override suspend fun flush() {
        // no-op
    }

    override suspend fun onStart() {
        // no-op
    }

    override suspend fun onStop() {
        // no-op
    }
}
